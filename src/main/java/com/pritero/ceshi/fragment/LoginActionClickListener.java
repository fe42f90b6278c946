package com.pritero.ceshi.fragment;

import android.view.View;

class LoginActionClickListener implements View.OnClickListener {
	final LoginFragment fragment;
	
	LoginActionClickListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Opens password recovery from the login page.
		fragment.showForgetPassword();
	}
}
