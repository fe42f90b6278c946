/*
 * Forwards any click to showForgetPassword on the LoginFragment it holds.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class ForgetPasswordLinkListener implements View.OnClickListener {
	final LoginFragment fragment;
	
	ForgetPasswordLinkListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showForgetPassword();
	}
}
