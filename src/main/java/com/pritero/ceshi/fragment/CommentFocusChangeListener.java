/*
 * Tracks the comment input's focus: gaining focus shows the mask view; losing it submits when
 * focus moved to the post button, then hides the keyboard and the mask.
 */
package com.pritero.ceshi.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CommentFocusChangeListener implements View.OnFocusChangeListener {

    final CommentFragment commentFragment;

    CommentFocusChangeListener(CommentFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            commentFragment.maskView.setVisibility(View.VISIBLE);
        } else {

            // Focus leaving the input for the post button counts as a send.
            if (commentFragment.postButton.isFocused()) {
                commentFragment.submitComment();
            }
            // hide keyboard: InputMethodManager
            InputMethodManager imm = (InputMethodManager) commentFragment.activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            commentFragment.maskView.setVisibility(View.GONE);
        }

    }

}
