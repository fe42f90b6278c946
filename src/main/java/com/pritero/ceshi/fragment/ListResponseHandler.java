/*
 * Receives the question-list response for a QuestionFragment and drives that fragment's screen
 * through the request: a loading indicator between start and finish, the parsed questions on
 * success, and a tappable no-data view on failure.
 */
package com.pritero.ceshi.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.pritero.ceshi.R;

import org.json.JSONObject;

class ListResponseHandler extends JsonHttpResponseHandler
{
	final QuestionFragment testFragment;

	ListResponseHandler(QuestionFragment questionfragment)
	{
		super();
		this.testFragment = questionfragment;
	}

	@Override
	public void onFailure(Throwable throwable, String s)
	{
		Log.e(testFragment.logTag, s);
		// On failure the choice area is left holding only the inflated no-data view, and that
		// view's click listener is given this handler.
		testFragment.choicesLayout.removeAllViews();
		View v = LayoutInflater.from(testFragment.activity).inflate(R.layout.page_question_no_data, null);
		v.setOnClickListener(new QuestionRetryClickListener(this));
		testFragment.choicesLayout.addView(v);
		testFragment.showNetworkError();
	}

	@Override
	public void onFinish()
	{
		testFragment.application.hideLoading();
	}

	@Override
	public void onStart()
	{
		testFragment.application.showLoading(testFragment.activity);
	}

	@Override
	public void onSuccess(int i, JSONObject jsonobject)
	{
		// isCache false makes parseQuestions write the response to the question cache before it
		// shows the first question.
		testFragment.parseQuestions(jsonobject, false);
	}
}
