/*
 * Receives the answer-submission response. Loading is shown on start and hidden on finish, and a
 * failure is only logged. On success, the data object is parsed into an Article, stored as the
 * fragment's result, and the views are filled.
 */
package com.pritero.ceshi.fragment;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.pritero.ceshi.model.Article;

import org.json.JSONException;
import org.json.JSONObject;

class ResultResponseHandler extends JsonHttpResponseHandler
{
	final ResultFragment fragment;

	ResultResponseHandler(ResultFragment resultfragment)
	{
		super();
		this.fragment = resultfragment;
	}

	@Override
	public void onFailure(Throwable throwable, String s)
	{
		super.onFailure(throwable, s);
		Log.e(fragment.logTag, s);
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		fragment.application.hideLoading();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		fragment.application.showLoading(fragment.activity);
	}

	@Override
	public void onSuccess(JSONObject jsonobject)
	{
		try
		{
			JSONObject jsonobject2 = jsonobject.getJSONObject("data");
			Article article = new Article();
			article.parseJson(jsonobject2);
			fragment.result = article;
			fragment.fillViews();
		}
		catch (JSONException jsonexception)
		{
			// On a parse error the stack trace is printed, and result and the views keep their
			// previous state.
			jsonexception.printStackTrace();
		}
	}
}
