/*
 * Runs the Sina friend filter when the keyboard's search action fires on the search field.
 */
package com.pritero.ceshi.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SinaSearchActionListener implements TextView.OnEditorActionListener {
    final InviteFragment fragment;

    SinaSearchActionListener(InviteFragment inviteFragment) {
        fragment = inviteFragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.filterSinaFriends();
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
