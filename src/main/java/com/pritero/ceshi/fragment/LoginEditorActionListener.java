/*
 * Submits the login when the keyboard's Done action fires.
 */
package com.pritero.ceshi.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
	final LoginFragment fragment;
	
	LoginEditorActionListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			fragment.submitLogin();
		}
		// Returning false leaves the action unconsumed, so its default handling still runs.
		return false;
	}

}
