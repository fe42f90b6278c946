/*
 * A keyboard action handler for the registration form. Only the Done action, where i equals
 * IME_ACTION_DONE, submits; every other action passes through untouched.
 */
package com.pritero.ceshi.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class RegisterEditorActionListener
	implements android.widget.TextView.OnEditorActionListener
{
	final RegisterFragment fragment;

	RegisterEditorActionListener(RegisterFragment registerFragment)
	{
		super();
		this.fragment = registerFragment;
	}

	@Override
	public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
	{
		// Returning false keeps the keyboard's default handling
		// as well.
		if (i == EditorInfo.IME_ACTION_DONE)
			fragment.submitRegistration();
		return false;
	}
}
