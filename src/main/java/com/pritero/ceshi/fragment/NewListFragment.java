/*
 * Shows a list of tests under a rotating ad header, filling both from FileCache entries or from
 * api requests. Ads and tests follow the same path: loadData or reloadList fetch them, parseAdData
 * and parseListData cache network responses and fill adItems and the static quizzes list, and
 * buildAdViews and appendItems turn those lists into child views. The b_2 listener and the no-data
 * text only post MSG_REFRESH or MSG_LOAD_DATA to handler, so loading runs when the message is
 * handled. hasLoaded and firstLoad carry state from one load to the next, and onDetach empties
 * quizzes.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.ab.view.a.b_2;
import com.ab.view.pullview.AbPullView;
import com.pritero.ceshi.FileCache;
import com.pritero.ceshi.R;
import com.pritero.ceshi.adapter.SimpleTestAdapter;
import com.pritero.ceshi.component.FHorizontalScrollView;
import com.pritero.ceshi.component.RecommendItemView;
import com.pritero.ceshi.component.TestListItemView;
import com.pritero.ceshi.component.XListViewFooter;
import com.pritero.ceshi.model.AdItem;
import com.pritero.ceshi.model.TestInfo;
import com.pritero.ceshi.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewListFragment extends BaseFragment {
	/**
	 * Static, so every instance of this fragment shares the same rows; the adapter, appendItems
	 * and ItemClickListener all read it, and onDetach clears it.
	 */
	public static ArrayList<TestInfo> quizzes = new ArrayList<TestInfo>();
	private AbPullView pullView = null;
	private View adHeaderView = null;
	private XListViewFooter footerView = null;
	private BaseAdapter adapter = null;

	/**
	 * Message codes for handler: MSG_LOAD_DATA runs loadData and MSG_REFRESH runs reloadList.
	 */
	private final int MSG_LOAD_DATA = 203;
	private final int MSG_REFRESH = 204;

	Handler handler;

	// 轮播控件的变量
	private List<AdItem> adItems = new ArrayList<AdItem>();
	private FHorizontalScrollView adScrollView = null;
	private LinearLayout adContainer = null;
	private LinearLayout dotContainer = null;
	/**
	 * One dot per ad, rebuilt by buildAdViews; it stays null until the first build, which is why
	 * updateDots checks for null.
	 */
	private ImageView[] dotViews;
	/**
	 * Index of the ad page last reported by PageChangeListener; updateDots enables the dot at this
	 * index.
	 */
	int currentPage = 0;

	/**
	 * Set once any list response has been parsed; initData then redraws from memory instead of
	 * fetching.
	 */
	private boolean hasLoaded = false;
	LinearLayout noDataLayout = null;
	private TextView noDataText = null;
	/**
	 * Stays true until a list response with more than three items arrives (see parseListData).
	 */
	private boolean firstLoad = true;
	private LinearLayout listContainer = null;
	/**
	 * Shared by every row: full width, wrap height and the 10dp top margin set in initViews.
	 */
	private LinearLayout.LayoutParams itemLayoutParams = null;
	private View.OnClickListener itemClickListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.page_new, container, false);
		initViews(rootView);
		return rootView;
	}

	@Override
	protected void initData() {
		super.initData();
		// Recreated on every initData over the static quizzes list; appendItems asks it for one
		// view per row.
		adapter = new SimpleTestAdapter(getActivity(), quizzes);

		// On a second pass the ads already held in adItems and the rows in quizzes are redrawn
		// instead of being fetched again.
		if (!hasLoaded) {
			loadData();
		} else {
			buildAdViews();
			appendItems(true, 0);
		}
		// A nonzero pending id opens that test straight away; 0 skips this step.
		int testId = application.getPendingTestId();
		if (testId != 0) {
			startTestById(testId);
		}
	}

	protected void initViews(View rootView) {
		// 10dp converted to pixels for the current screen, used as the gap above each list row.
		int listTopPadding = ViewUtils.dpToPx(getActivity(), 10.0F);

		itemLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		itemLayoutParams.setMargins(0, listTopPadding, 0, 0);

		noDataLayout = (LinearLayout) rootView
				.findViewById(R.id.page_no_data);
		noDataText = (TextView) noDataLayout
				.findViewById(R.id.no_data_text);
		noDataText.setOnClickListener(new NoDataClickListener());
		
		pullView = (AbPullView) rootView.findViewById(R.id.pull_listview);
		pullView.setPullRefreshEnable(true);
		pullView.setPullLoadEnable(true);
		pullView.setScrollbarFadingEnabled(true);
		pullView.setAbOnRefreshListener(new RefreshListener());

		LayoutInflater mInflater = getActivity().getLayoutInflater();

		adHeaderView = mInflater.inflate(R.layout.page_ad, null);

		adScrollView = (FHorizontalScrollView) adHeaderView
				.findViewById(R.id.ad_scroll_view);
		adContainer = (LinearLayout) adScrollView
				.findViewById(R.id.ad_view);
		dotContainer = (LinearLayout) adHeaderView
				.findViewById(R.id.dotLl);
		// Auto play started here is stopped in onDestroyView.
		adScrollView.startAutoPlay();
		adScrollView.setOnPageChangeListener(new PageChangeListener());
		pullView.a(adHeaderView);

		LinearLayout listView = (LinearLayout) mInflater.inflate(
				R.layout.page_new_test_list, null);
		pullView.a(listView);

		footerView = new XListViewFooter(getActivity());
		pullView.a(footerView);
		pullView.setFooterView(footerView);
		listContainer = (LinearLayout) listView
				.findViewById(R.id.new_ceshi_layout);

	}

	private class PageChangeListener implements
			FHorizontalScrollView.OnPageChangeListener {
		@Override
		public void onPageChanged(View scrollerView, int index) {
			currentPage = index;
			updateDots();
		}

	}

	/**
	 * Disables every dot and tags it with its index, then enables only the dot for currentPage. An
	 * index at or beyond the dot count leaves all dots disabled, for example after a rebuild with
	 * fewer ads.
	 */
	final void updateDots() {
		if (dotViews == null)
			return;
		int current = currentPage;
		int total = dotViews.length;
		for (int i = 0; i < total; ++i) {
			dotViews[i].setEnabled(false);
			dotViews[i].setTag(i);
		}
		if (current < dotViews.length)
			dotViews[current].setEnabled(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Loads ads, then list data by one of three paths. With rows already in quizzes it requests
	 * the next page, offset by their count, with no reset and no cache write. With no rows and an
	 * empty cache it requests from scratch. Otherwise it shows the cached list and, when
	 * FileCache.isCacheFresh rejects the entry for 3600000, clears the rows and requests again.
	 */
	final void loadData() {
		loadAdData();
		if (quizzes.size() > 0) {
			requestList(true, false);
			return;
		}
		String path = getListCacheKey();
		String data = FileCache.readCacheFile(path);
		Log.e("loadData", data);
		if (data.isEmpty()) {
			requestList(false, true);
		} else {
			try {
				JSONObject json = new JSONObject(data);
				parseListData(json, true, false);
				if (!FileCache.isCacheFresh(path, 3600000)) {
					this.clearAndReload();
				}
			} catch (JSONException e) {
				// A cache entry that is not valid JSON is only logged; no request is made on this
				// path.
				e.printStackTrace();
			}
		}
	}

	/**
	 * An empty or stale ad cache triggers a network request, and a stale entry is not shown while
	 * that request runs; only a fresh entry is parsed directly.
	 */
	private void loadAdData() {
		String path = getAdCacheKey();
		String data = FileCache.readCacheFile(path);
		Log.e("loadAdData", data);
		if (data.isEmpty()) {
			requestAdData();
		} else {
			if (!FileCache.isCacheFresh(path, 3600000)) {
				requestAdData();
				return;
			}
			try {
				JSONObject json = new JSONObject(data);
				this.parseAdData(json, true);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void requestAdData() {
		// Success goes through parseAdData with isCache false, so the response is cached;
		// completion, whether it succeeded or failed, calls finishRefresh.
		api.requestAds(0,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(JSONObject json) {
						parseAdData(json, false);
					}

					@Override
					public void onFailure(Throwable error, String content) {
						Log.e(tag, content);
						showNetworkError();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						finishRefresh();
					}

					@Override
					public void onStart() {
						super.onStart();
					}
				});
	}

	/**
	 * Reads the data array and caches the raw response when it came from the network, even when
	 * the array is empty. adItems is replaced only when the array has entries; an empty array
	 * keeps the current ads and shows a toast. A missing data key raises JSONException, which is
	 * only logged.
	 */
	private void parseAdData(JSONObject json, boolean isCache) {
		try {
			JSONArray items = json.getJSONArray("data");
			if (!isCache) {
				String path = getAdCacheKey();
				FileCache.writeCacheFile(path, json.toString());
			}

			int total = items.length();
			if (total > 0) {
				adItems.clear();

				for (int i = 0; i < total; i++) {
					AdItem model = new AdItem();
					model.parseJson(items.getJSONObject(i));
					adItems.add(model);
				}
				buildAdViews();
			} else {
				application.showToast(activity, "已经没有数据了");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void buildAdViews() {
		// Each ad is as wide as the screen minus twice the test_list_image_to_left_right dimension
		// and one fifth as tall; for example, a 1080 px screen with a 20 px dimension gives 1040
		// by 208.
		int containerWidth = displayMetrics.widthPixels
				- Math.round(getResources().getDimension(
						R.dimen.test_list_image_to_left_right) * 2);
		int containerHeight = containerWidth / 5;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				containerWidth, containerHeight);

		int total = adItems.size();

		dotViews = new ImageView[adItems.size()];
		int dotSize = getActivity().getResources().getDimensionPixelSize(
				R.dimen.dot_size);
		// Both containers are emptied first, so a repeated build replaces views rather than adding
		// to them.
		dotContainer.removeAllViews();
		adContainer.removeAllViews();

		for (int i = 0; i < total; i++) {
			AdItem model = adItems.get(i);
			RecommendItemView item = new RecommendItemView(getActivity());
			item.setModel(model);
			item.setOnClickListener(new AdClickListener());
			item.setLayoutParams(layoutParams);
			adContainer.addView(item);

			ImageView dot = new ImageView(getActivity());
			LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(
					dotSize, dotSize);
			// Each dot after the first is spaced from the previous one by a gap equal to the dot
			// size.
			if (i > 0) {
				dotParams.leftMargin = dotSize;
			}
			dot.setEnabled(false);
			dot.setImageResource(R.drawable.dot_bg);
			dotViews[i] = dot;
			dotContainer.addView(dot, dotParams);
		}
		updateDots();
	}

	/**
	 * Requests both ads and the list from offset 0 with reset, so the rows are replaced once the
	 * response arrives.
	 */
	final void reloadList() {
		requestAdData();
		this.requestList(false, true);
	}

	/**
	 * 请求列表数据
	 */
	protected void requestList(final boolean isCache, final boolean isReset) {
		// With isReset the request starts at offset 0; otherwise it starts after the rows already
		// held. isCache true stops parseListData from writing the response to the cache.
		int offset = 0;
		if (!isReset) {
			offset = quizzes.size();
		}
		Log.e(tag, "getNewList(final boolean isCache)");
		api.requestTestList(-1, 0, offset, 10,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(JSONObject json) {
						System.out.println("getNewList success!");
						parseListData(json, isCache, isReset);
					}

					@Override
					public void onFailure(Throwable error, String content) {
						Log.e(tag, content);
						application.hideLoading();
						showNetworkError();
						// On failure the no-data layout is shown only when no rows are held, so
						// rows already shown stay visible.
						if (quizzes.size() == 0) {
							noDataLayout.setVisibility(View.VISIBLE);
						} else {
							noDataLayout.setVisibility(View.GONE);
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// hideLoading is called here and in onFailure; it pairs with showLoading
						// in onStart.
						application.hideLoading();
						finishRefresh();
					}

					@Override
					public void onStart() {
						super.onStart();
						application.showLoading(activity);
					}
				});
	}

	protected void clearAndReload() {
		// Empties the shared rows before a reset request; listContainer keeps its views until a
		// response with items is drawn.
		quizzes.clear();
		this.requestList(false, true);
	}

	private void parseListData(JSONObject json, boolean isCache, boolean isReset) {
		// Turns a list response into rows: a network response (isCache false) is first written to
		// the list cache, a reset clears quizzes, and the new models are appended and drawn.
		try {
			JSONArray items = json.getJSONArray("data");
			if (!isCache) {
				String path = getListCacheKey();
				FileCache.writeCacheFile(path, json.toString());
			}
			int total = items.length();
			// 如果是刷新的话,先清空原始数据
			if (isReset) {
				quizzes.clear();
			}
			// the first load shows at most three items
			if (firstLoad && total > 3) {
				total = 3;
				// firstLoad only turns false when this cap applies, so a first response with three
				// or fewer items leaves it set for the next response. For example, a first
				// response of 10 keeps 3, and a later response of 10 keeps all 10.
				firstLoad = false;
			}
			// 添加新数据
			for (int i = 0; i < total; i++) {
				TestInfo model = new TestInfo();
				model.parseJson(items.getJSONObject(i));
				System.out.println("model.getId()" + model.getTestId());
				quizzes.add(model);
			}
			if (total > 0) {
				// Start index of the rows just added: with 3 rows held and 10 added, the size is
				// 13 and drawing starts at 3. appendItems ignores this index on reset.
				appendItems(isReset, quizzes.size() - total);
			} else {
				application.showToast(activity, "已经没有数据了");
			}
			if (!hasLoaded) {
				hasLoaded = true;
			}
			if (quizzes.size() == 0) {
				noDataLayout.setVisibility(View.VISIBLE);
			} else {
				noDataLayout.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds one view per row from startIndex to the end of quizzes; a reset empties listContainer
	 * and redraws from 0. Each row gets a fresh adapter view, the shared layout params and the
	 * shared item listener.
	 */
	private void appendItems(boolean isReset, int startIndex) {
		if (isReset) {
			startIndex = 0;
			listContainer.removeAllViews();
		}
		int total = quizzes.size();
		for (int i = startIndex; i < total; ++i) {
		    View convertView = adapter.getView(i, null, null);
			if (itemLayoutParams != null) {
				convertView.setLayoutParams(itemLayoutParams);
			}
			convertView.setOnClickListener(itemClickListener);
			listContainer.addView(convertView);
		}
	}

	private class ItemClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// Only TestListItemView rows tagged with a TestInfo start a test; that test becomes
			// current, and the whole list is passed on with the argument 1 before navigating.
			if (view instanceof TestListItemView) {
				TestInfo quiz = (TestInfo) view.getTag();
				if (quiz != null) {
					application.setCurrentTest(quiz);
					setTestList(quizzes, 1);
					gotoCurrentTest();
				}
			}
		}

	}

	/**
	 * Each callback only posts a message, so loadData or reloadList runs when handler processes
	 * it.
	 */
	private class RefreshListener implements b_2 {
		@Override
		public void a() {
			handler.sendEmptyMessage(MSG_REFRESH);
		}

		@Override
		public void b() {
			handler.sendEmptyMessage(MSG_LOAD_DATA);
		}
	}

	private class NewListHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_LOAD_DATA:
				loadData();
				break;
			case MSG_REFRESH:
				reloadList();
				break;
			default:
			}
			super.handleMessage(msg);
		}
	}

	private class AdClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Only RecommendItemView instances get this listener (see buildAdViews), so the cast
			// holds.
			final RecommendItemView item = (RecommendItemView) v;
			handleLink(item.getModel());
		}
	}

	/**
	 * Called from onFinish of both the ad request and the list request.
	 */
	protected void finishRefresh() {
		pullView.b();
		pullView.a();
	}

	/**
	 * Protected, so a subclass can use its own cache entry; loadData and parseListData both use
	 * this key, which keeps reads and writes on one entry.
	 */
	protected String getListCacheKey() {
		return "CeshiList_-1_0";
	}

	protected String getAdCacheKey() {
		return "New_Ad";
	}

	@Override
	public void onDestroyView() {
		if (adScrollView != null) {
			adScrollView.stopAutoPlay();
		}
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		System.out.println("NewFragment onDetach().........." );
		// Empties the static list shared by all instances.
		quizzes.clear();
		super.onDetach();
	}

	private class NoDataClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Takes the same path as a refresh: ads and list are requested again from offset 0.
			handler.sendEmptyMessage(MSG_REFRESH);
		}

	}

	{
		// Runs when the fragment is constructed, before any view exists, so handler and
		// itemClickListener are ready for every listener set up later; the no-arg Handler
		// constructor binds handler to the looper of the constructing thread.
		handler = new NewListHandler();
		itemClickListener = new ItemClickListener();
	}

}
