/*
 * Calls submitLogin on the LoginFragment it holds for any click.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class LoginSubmitClickListener implements View.OnClickListener {
	final LoginFragment fragment;
	
	LoginSubmitClickListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.submitLogin();
	}
}
