/*
 * Toggles the enabled flag of the Invitee held in the clicked row's tag, then refreshes
 * contactAdapter.
 */
package com.pritero.ceshi.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.pritero.ceshi.model.Invitee;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
	
	final InviteFragment fragment;
	
	ContactItemClickListener(InviteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view,
			int position, long id) {
		// ContactAdapter.getView sets this tag, so it is the Invitee for this row.
		Invitee invite = ((Invitee) view.getTag());
		// Toggles the shared Invitee, so contactsAll sees the change too.
		invite.setEnabled(!invite.getEnabled());
		fragment.contactAdapter.notifyDataSetChanged();
	}
}
