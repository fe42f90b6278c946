/*
 * Retry button handler that reruns the test fragment's onAfterNavigate through the
 * ListResponseHandler it was built with.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class QuestionRetryClickListener implements android.view.View.OnClickListener
{
	final ListResponseHandler handler;

	QuestionRetryClickListener(ListResponseHandler responseHandler)
	{
		super();
		handler = responseHandler;
	}

	@Override
	public void onClick(View view)
	{
		handler.testFragment.onAfterNavigate();
	}
}
