/*
 * Dialog button handler that, on any button, calls popFragment twice on the fragment held by its
 * MenuClickListener.
 */
package com.pritero.ceshi.fragment;

import android.content.DialogInterface;

class GiveUpBackListener
	implements android.content.DialogInterface.OnClickListener
{
	final MenuClickListener owner;

	GiveUpBackListener(MenuClickListener owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i)
	{
		owner.fragment.popFragment();
		owner.fragment.popFragment();
	}
}
