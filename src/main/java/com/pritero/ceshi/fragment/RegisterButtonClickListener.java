/*
 * Register button handler; it runs RegisterFragment.submitRegistration, the same validation the
 * hidden submit button uses.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class RegisterButtonClickListener implements android.view.View.OnClickListener
{
	final RegisterFragment fragment;

	RegisterButtonClickListener(RegisterFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		fragment.submitRegistration();
	}
}
