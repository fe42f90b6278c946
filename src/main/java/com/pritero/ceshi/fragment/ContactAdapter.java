/*
 * Feeds the fragment's contactsFiltered list to a list view, one ContactListItemView per Invitee
 * showing its user name and enabled state.
 */
package com.pritero.ceshi.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pritero.ceshi.component.ContactListItemView;
import com.pritero.ceshi.model.Invitee;

/**
 * Adapter for contacts
 *
 */
class ContactAdapter extends BaseAdapter {
	
	final InviteFragment fragment;

	ContactAdapter(InviteFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public int getCount() {
		return fragment.contactsFiltered.size();
	}

	@Override
	public View getView(int pos, View cView, ViewGroup parent) {
		ContactListItemView clv = null;
		// A recycled view can be cast, since this adapter creates only ContactListItemView rows.
		if (cView != null) {
			clv = (ContactListItemView) cView;
		} else {
			clv = new ContactListItemView(fragment.activity);
		}
		Invitee item = fragment.contactsFiltered.get(pos);
		clv.setNickname(item.getUserName());
		clv.setCheck(item.getEnabled());
		// The tag carries the Invitee so ContactItemClickListener can toggle it from the clicked
		// view.
		clv.setTag(item);
		return clv;
	}
}
