package com.pritero.ceshi.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener
	implements android.widget.TextView.OnEditorActionListener
{
	final RegisterFragment fragment;

	EditorActionListener(RegisterFragment loginfragment)
	{
		super();
		this.fragment = loginfragment;
	}

	@Override
	public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
	{
		// 6 is EditorInfo.IME_ACTION_DONE. Returning false keeps the keyboard's default handling
		// as well.
		if (i == 6)
			fragment.submitRegistration();
		return false;
	}
}
