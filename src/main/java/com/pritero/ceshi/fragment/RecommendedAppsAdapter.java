/*
 * Feeds the fragment's apps list into its ListView, reusing or creating one RmdAppItemView per row
 * and tagging each row with its Recommendation for the click listener.
 */
package com.pritero.ceshi.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pritero.ceshi.component.RmdAppItemView;
import com.pritero.ceshi.model.Recommendation;

class RecommendedAppsAdapter extends BaseAdapter
{
	final RecommendedAppsFragment fragment;

	RecommendedAppsAdapter(RecommendedAppsFragment recommendedappsfragment)
	{
		super();
		this.fragment = recommendedappsfragment;
	}

	@Override
	public int getCount()
	{
		return fragment.apps.size();
	}

	@Override
	public Object getItem(int i)
	{
		return null;
	}

	@Override
	public long getItemId(int i)
	{
		return 0L;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup)
	{
		RmdAppItemView appview;
		// A recycled row is always an RmdAppItemView, because this method creates no other view
		// type.
		if (view != null)
			appview = (RmdAppItemView)view;
		else
			appview = new RmdAppItemView(fragment.activity);
		// The size check guards get(i); with an empty list the count is zero, so no rows are
		// requested.
		if (fragment.apps.size() > 0)
		{
			Recommendation rmd = fragment.apps.get(i);
			appview.setTitle(rmd.getTitle());
			appview.setCover(rmd.getCover());
			appview.setBrief(rmd.getBrief());
			appview.setTag(rmd);
		}
		return appview;
	}
}
