/*
 * A click handler held for one LoginFragment; it ignores the clicked view and calls straight into
 * that fragment.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class RegisterLinkListener implements View.OnClickListener {
	final LoginFragment fragment;
	
	RegisterLinkListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Opens registration from the login page.
		fragment.showRegister();
	}
}
