package com.pritero.ceshi.fragment;

import android.widget.CompoundButton;

import com.pritero.ceshi.model.InviteMessage;

/**
 * Check-all only touches friends in the filtered list. Hidden friends keep their flag until the
 * next filter clears it.
 */
class SinaCheckAllListener implements CompoundButton.OnCheckedChangeListener {
    final InviteFragment fragment;

    SinaCheckAllListener(InviteFragment inviteFragment) {
        fragment = inviteFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (InviteMessage inviteMessage : fragment.sinaFilteredFriends) {
            inviteMessage.setEnabled(Boolean.valueOf(isChecked));
        }
        fragment.sinaAdapter.notifyDataSetChanged();
    }
}
