/*
 * Invite button handler on the result page that calls the fragment's share method.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class ShareClickListener
	implements android.view.View.OnClickListener
{
	final ResultFragment fragment;

	ShareClickListener(ResultFragment resultfragment)
	{
		super();
		this.fragment = resultfragment;
	}

	@Override
	public void onClick(View view)
	{
		fragment.share();
	}
}
