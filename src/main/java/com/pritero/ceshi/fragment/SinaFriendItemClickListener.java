/*
 * Toggles the enabled flag of the Invitee behind a clicked friend row and refreshes sinaAdapter so
 * its check mark redraws.
 */
package com.pritero.ceshi.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.pritero.ceshi.model.Invitee;

class SinaFriendItemClickListener implements AdapterView.OnItemClickListener {

	final InviteFragment fragment;
	
	SinaFriendItemClickListener(InviteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view,
			int position, long id) {
		// The tag holds the row's Invitee.
		Invitee invite = ((Invitee) view.getTag());
		// FriendListCallback puts one Invitee in both friend lists, so this toggle shows in each.
		invite.setEnabled(!invite.getEnabled());
		fragment.sinaAdapter.notifyDataSetChanged();
	}

}
