/*
 * Calls submitComment on the comment page when the keyboard's Send action fires; other actions do
 * nothing.
 */
package com.pritero.ceshi.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CommentEditorActionListener implements TextView.OnEditorActionListener {

    final CommentFragment commentFragment;

    CommentEditorActionListener(CommentFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            commentFragment.submitComment();
        }
        // false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }
}
