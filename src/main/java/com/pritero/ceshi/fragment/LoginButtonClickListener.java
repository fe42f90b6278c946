/*
 * A click handler tied to one LoginFragment; it ignores the clicked view and sends the login form
 * straight to that fragment.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class LoginButtonClickListener implements View.OnClickListener {
	final LoginFragment fragment;
	
	LoginButtonClickListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Calls submitLogin, as LoginSubmitClickListener does.
		fragment.submitLogin();
	}
}
