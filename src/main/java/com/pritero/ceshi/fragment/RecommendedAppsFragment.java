/*
 * Lists recommended apps from the server. onCreateView inflates the page and wires the row click
 * listener. initData then resets the shared apps list, attaches the adapter and starts a request
 * with a count of 20. RecommendedAppsResponseHandler appends the parsed results and refreshes the
 * adapter.
 */
package com.pritero.ceshi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.pritero.ceshi.R;
import com.pritero.ceshi.model.Recommendation;

import java.util.ArrayList;

public class RecommendedAppsFragment extends BaseFragment
{
	private ListView listView;
	/**
	 * Shared with the adapter and the response handler; created in initData, so it is null until
	 * then.
	 */
	ArrayList<Recommendation> apps;
	public String tagName = "rmdapp";
	String logTag = "RmdAppFragment";
	BaseAdapter adapter;

	public RecommendedAppsFragment()
	{
		adapter = new RecommendedAppsAdapter(this);
	}

	private void bindViews(View view)
	{
		listView = (ListView) view.findViewById(R.id.page_rmdapp_listview);
		listView.setOnItemClickListener(new AppItemClickListener(this));
	}

	@Override
	protected void initData()
	{
		super.initData();
		titleView.setText("推荐应用");
		// The next line uses listView, so it depends on bindViews having run.
		apps = new ArrayList<Recommendation>();
		listView.setAdapter(adapter);
		loadApps();
	}

	protected void loadApps()
	{
		api.loadRecommendedApps(20, new RecommendedAppsResponseHandler(this));
	}


	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
	{
		View view = layoutinflater.inflate(R.layout.page_rmdapp, viewgroup, false);
		bindViews(view);
		initTitleBar(view);
		return view;
	}

}
