/*
 * Shows a paged list of tests filtered by the rmd and categoryId arguments, held in the
 * application's shared ceshi list. Pull gestures come back as messages to ListMessageHandler,
 * which calls reloadList or loadList. Each network request asks the api for 10 items starting at
 * the current list size. ListCallback hands the reply to handleListResponse, which appends the
 * items and stores the first page on disk. On the first load a cached first page is shown at once
 * and fetched again if the file is older than an hour.
 */
package com.pritero.ceshi.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pritero.ceshi.FileCache;
import com.pritero.ceshi.R;
import com.pritero.ceshi.adapter.TestListAdapter;
import com.pritero.ceshi.component.XListView;
import com.pritero.ceshi.model.TestInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CeshiListFragment extends BaseFragment {

	private XListView listView;
	private Handler handler;

	public String pageName ="ceshilist";
	
	String logTag = CeshiListFragment.class.getSimpleName();

	private BaseAdapter adapter = null;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View fragmentView = inflater.inflate(R.layout.page_ceshi_list, container, false);
		initTitleBar(fragmentView);
		bindViews(fragmentView);

		return fragmentView;
	}

	protected void bindViews(View view) {
		listView = (XListView) view.findViewById(R.id.page_ceshi_listview);
		listView.setOnItemClickListener(new CeshiListItemClickListener(this));
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new XListViewCallback(this));
	}

	protected void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	protected void initData() {
		super.initData();

		// Pull gestures post 201/202 to the application, and this handler turns them into
		// loadList/reloadList. onDestroy() removes it again.
		handler = new ListMessageHandler();
		application.addHandler(handler);

		// The list is owned by the application, so it must be emptied here. Otherwise items from
		// an earlier category would stay, and loadList would skip the cache and use their count as
		// the offset.
		application.getCeshiList().clear();
		adapter = new TestListAdapter(activity, application.getCeshiList());

		Bundle args = getArguments();
		String title = args.getString("title");
		titleView.setText(title);

		// The filter values are kept on the application, and buildCacheKey and requestPage read
		// them back from there. Missing arguments give -1 and 0.
		int rmd = args.getInt("rmd", -1);
		application.setRmd(rmd);
		int categoryId = args.getInt("categoryId", 0);
		application.setCategoryId(categoryId);

		listView.setAdapter(adapter);
		loadList();
	}

	/**
	 * For example, rmd -1 and categoryId 5 give "CeshiList_-1_5", so each filter combination has
	 * its own cache file.
	 */
	protected String buildCacheKey() {
		int rmd = application.getRmd();
		int categoryId = application.getCategoryId();
		return "CeshiList_" + rmd + "_" + categoryId;
	}

	protected void loadList() {
		// A non-empty list means load-more, which goes straight to the network. Only an empty list
		// consults the cache.
		if (application.getCeshiList().size() > 0) {
			requestPage();
		} else {
			String filename = buildCacheKey();
			String cache = FileCache.readCacheFile(filename);
			Log.e("loadCeshiList", cache);
			// An empty string means there is no cached first page for this key.
			if (cache.isEmpty()) {
				requestPage();
			} else {
				try {
					JSONObject json = new JSONObject(cache);
					handleListResponse(json, true);

					// The cached page is shown first. If the file is older than 3600 * 1000 ms,
					// which is one hour, reloadList clears it from the list and fetches page one
					// again.
					if (!FileCache.isCacheFresh(filename, 3600 * 1000)) {
						reloadList();
					}

				} catch (JSONException e) {
					// Cache text that is not valid JSON is only logged, and no request follows, so
					// the list stays empty until the user pulls.
					e.printStackTrace();
				}
			}
		}
	}

	protected void reloadList() {
		// Clearing resets the offset that requestPage computes to 0. Load-more is turned back on
		// in case an earlier empty page disabled it.
		application.getCeshiList().clear();
		adapter.notifyDataSetChanged();
		listView.setPullLoadEnable(true);
		requestPage();
	}

	protected void requestPage() {
		// The offset is the number of items already held; for example, with 20 loaded the request
		// uses offset 20 and a page size of 10.
		int offset = application.getCeshiList().size();
		int rmd = application.getRmd();
		int categoryId = application.getCategoryId();
		api.loadCeshiList(rmd, categoryId, offset, 10, new ListCallback(this));
	}

	void handleListResponse(JSONObject response, boolean fromCache) {
		try {
			JSONArray data = response.getJSONArray("data");

			// Only network responses for the first page are written. The file therefore always
			// holds the first page for this key.
			if (!fromCache && application.getCeshiList().isEmpty()) {
				FileCache.writeCacheFile(buildCacheKey(), response.toString());
			}

			TestInfo testInfo;
			// Each element becomes a TestInfo appended to the application list. A JSONException
			// partway through keeps the items already added and skips the adapter update.
			int i = 0, count = data.length();
			while (i < count) {
				JSONObject aData = data.getJSONObject(i);
				testInfo = new TestInfo();
				testInfo.parseJson(aData);
				application.addCeshi(testInfo);
				i++;
			}

			listView.stopRefresh();

			// An empty page marks the end: a toast is shown and load-more stays off until
			// reloadList enables it.
			if (count > 0) {
				adapter.notifyDataSetChanged();
			} else {
				application.showToast(activity, "已经没有数据了");
				listView.setPullLoadEnable(false);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		// The handler is unregistered before super.onDestroy, so pull messages sent later no
		// longer reach this fragment.
		application.removeHandler(handler);
		super.onDestroy();
	}

	class ListMessageHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// Any other message code is ignored.
			switch (msg.what) {
				case 202:
					reloadList();
					break;
				case 201:
					loadList();
					break;
			}
		}
	}
}
