/*
 * Sets every Invitee in contactsFiltered to the check-all box's new state, then refreshes
 * contactAdapter so the rows redraw.
 */
package com.pritero.ceshi.fragment;

import android.widget.CompoundButton;

import com.pritero.ceshi.model.Invitee;

class CheckAllListener implements CompoundButton.OnCheckedChangeListener {

	final InviteFragment fragment;
	
	CheckAllListener(InviteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton v, boolean checked) {
		for (Invitee im : fragment.contactsFiltered) {
			im.setEnabled(checked);
		}
		fragment.contactAdapter.notifyDataSetChanged();
	}

}
