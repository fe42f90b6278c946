/*
 * Calls submitPassword on the fragment when the keyboard's Done action fires and ignores every
 * other action.
 */
package com.pritero.ceshi.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Submits the change-password form from the new-password field.
 */
class ChangePasswordEditorListener implements TextView.OnEditorActionListener {

    final ChangePasswordFragment fragment;

    ChangePasswordEditorListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.submitPassword();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the submit.
        return false;
    }
}
