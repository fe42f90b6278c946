package com.pritero.ceshi.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

class SinaSearchActionListener implements TextView.OnEditorActionListener {
    final InviteFragment fragment;

    SinaSearchActionListener(InviteFragment inviteFragment) {
        fragment = inviteFragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // 3 is the IME search action
        if (actionId == 3) {
            fragment.filterSinaFriends();
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
    }
}
