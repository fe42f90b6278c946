package com.pritero.ceshi.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Despite the name, this acts on a ChangePasswordFragment.
 */
class ForgetPasswordEditorActionListener implements TextView.OnEditorActionListener {

    final ChangePasswordFragment forgetPasswordFragment;

    ForgetPasswordEditorActionListener(ChangePasswordFragment forgetPasswordFragment) {
        this.forgetPasswordFragment = forgetPasswordFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits. Returning false leaves the event unconsumed, so default
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            forgetPasswordFragment.submitPassword();
        }
        return false;
    }
}
