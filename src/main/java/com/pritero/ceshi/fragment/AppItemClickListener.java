/*
 * Turns a tap on a recommended-app row into a VIEW intent for that app's URL, started from the
 * fragment's activity.
 */
package com.pritero.ceshi.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.pritero.ceshi.model.Recommendation;

class AppItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	final RecommendedAppsFragment fragment;

	AppItemClickListener(RecommendedAppsFragment recommendedappsfragment)
	{
		super();
		fragment = recommendedappsfragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
	{
		// The row's tag is the Recommendation that RecommendedAppsAdapter.getView stored on it.
		String url = ((Recommendation)view.getTag()).getUrl();
		Uri uri = Uri.parse(url);
		Intent intent = new Intent("android.intent.action.VIEW", uri);
		fragment.activity.startActivity(intent);
	}
}
