/*
 * Handles the recommended-apps response. Loading is shown on start and hidden on finish, and a
 * failure logs the message and shows the network error. On success, each entry of the data array
 * is parsed into a Recommendation and appended to the fragment's list.
 */
package com.pritero.ceshi.fragment;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.pritero.ceshi.model.Recommendation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RecommendedAppsResponseHandler extends JsonHttpResponseHandler
{
	final RecommendedAppsFragment fragment;

	RecommendedAppsResponseHandler(RecommendedAppsFragment recommendedappsfragment)
	{
		super();
		this.fragment = recommendedappsfragment;
	}

	@Override
	public void onFailure(Throwable throwable, String s)
	{
		super.onFailure(throwable, s);
		Log.e(fragment.logTag, s);
		fragment.showNetworkError();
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
			JSONArray jsonarray = jsonobject.getJSONArray("data");
			int i = jsonarray.length();
			for (int j = 0; j < i; j++)
			{
				JSONObject jsonobject2 = jsonarray.getJSONObject(j);
				Recommendation rmd = new Recommendation();
				rmd.parseJson(jsonobject2);
				// Appends to the list that initData created, so entries add to whatever it already
				// holds.
				fragment.apps.add(rmd);
			}

			// An empty array leaves the list untouched, so no refresh is needed.
			if (i > 0)
				fragment.adapter.notifyDataSetChanged();
		}
		catch (JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}
	}
}
