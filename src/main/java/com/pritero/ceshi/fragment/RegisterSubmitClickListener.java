/*
 * Handler for the inherited submit button, which RegisterFragment hides; it runs the same
 * submitRegistration as the register button.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class RegisterSubmitClickListener
	implements android.view.View.OnClickListener
{
	final RegisterFragment fragment;

	RegisterSubmitClickListener(RegisterFragment registerFragment)
	{
		super();
		this.fragment = registerFragment;
	}

	@Override
	public void onClick(View view)
	{
		fragment.submitRegistration();
	}
}
