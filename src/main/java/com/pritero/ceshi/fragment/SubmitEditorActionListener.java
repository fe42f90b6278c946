/*
 * Submits the forgot-password email when the keyboard's send action fires. Returning false for
 * every action, send included, leaves the event unconsumed so the framework's default handling
 * still runs.
 */
package com.pritero.ceshi.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SubmitEditorActionListener implements TextView.OnEditorActionListener {

    final ForgetPasswordFragment owner;
    
    SubmitEditorActionListener(ForgetPasswordFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            owner.sendPasswordReset();
        }
        return false;
    }
}
