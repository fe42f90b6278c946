package com.pritero.ceshi.fragment;

import android.view.View;

/**
 * Click handler for the no-data page. It runs the fragment's onAfterNavigate again.
 */
class RetryClickListener3 implements android.view.View.OnClickListener
{
	final ListResponseHandler handler;

	RetryClickListener3(ListResponseHandler listresponsehandler)
	{
		super();
		handler = listresponsehandler;
	}

	@Override
	public void onClick(View view)
	{
		handler.testFragment.onAfterNavigate();
	}
}
