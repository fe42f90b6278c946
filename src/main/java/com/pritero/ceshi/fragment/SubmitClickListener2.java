package com.pritero.ceshi.fragment;

import android.view.View;

/**
 * Handler for the title-bar button. It runs the same validated submit as regist_btn.
 */
class SubmitClickListener2
	implements android.view.View.OnClickListener
{
	final RegisterFragment fragment;

	SubmitClickListener2(RegisterFragment loginfragment)
	{
		super();
		this.fragment = loginfragment;
	}

	@Override
	public void onClick(View view)
	{
		fragment.submitRegistration();
	}
}
