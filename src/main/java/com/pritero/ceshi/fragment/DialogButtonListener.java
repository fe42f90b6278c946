package com.pritero.ceshi.fragment;

import android.content.DialogInterface;

class DialogButtonListener
	implements android.content.DialogInterface.OnClickListener
{
	final MenuClickListener fragment;

	DialogButtonListener(MenuClickListener menuclicklistener)
	{
		super();
		this.fragment = menuclicklistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i)
	{
		// Pops the fragment stack twice, which removes both the current fragment and the one
		// beneath it.
		fragment.fragment.popFragment();
		fragment.fragment.popFragment();
	}
}
