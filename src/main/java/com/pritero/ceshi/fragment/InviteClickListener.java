/*
 * Click handler for the title-bar button that InviteFragment relabels for inviting; each click
 * sends invites through the checked channel.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class InviteClickListener implements View.OnClickListener {
    final InviteFragment fragment;

    InviteClickListener(InviteFragment inviteFragment) {
        fragment = inviteFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.sendInvites();
    }
}
