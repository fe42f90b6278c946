/*
 * Check-all handler for the Sina list: sets the selection flag of every currently filtered friend
 * to the box's new state, then redraws. Friends outside the filter keep their flags.
 */
package com.pritero.ceshi.fragment;

import android.widget.CompoundButton;

import com.pritero.ceshi.model.Invitee;

class SinaCheckAllListener implements CompoundButton.OnCheckedChangeListener {
    final InviteFragment fragment;

    SinaCheckAllListener(InviteFragment inviteFragment) {
        fragment = inviteFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (Invitee invitee : fragment.sinaFilteredFriends) {
            invitee.setEnabled(Boolean.valueOf(isChecked));
        }
        fragment.sinaAdapter.notifyDataSetChanged();
    }
}
