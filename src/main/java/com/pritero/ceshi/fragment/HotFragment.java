/*
 * Shows a paged list of hot tests in a pull-to-refresh list. The first initData reads the file
 * cache: cached data is shown at once and, if it is older than an hour, reloaded from the network;
 * an empty cache triggers a forced network load. Pull-to-refresh, load-more and the retry text
 * post messages that HotHandler turns into reload or loadData. Every request ends in
 * handleResponse, which appends parsed TestInfo entries to items, the list shared by the adapter,
 * the callbacks and the item click handler.
 */
package com.pritero.ceshi.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritero.ceshi.FileCache;
import com.pritero.ceshi.R;
import com.pritero.ceshi.adapter.IndexedTestAdapter;
import com.pritero.ceshi.component.XListView;
import com.pritero.ceshi.model.TestInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotFragment extends BaseFragment {
    private XListView hotListView = null;
    BaseAdapter adapter = null;
    /**
     * Backing list of the adapter; HotDataCallback and HotItemClickListener read it directly.
     */
    List<TestInfo> items = new ArrayList<TestInfo>();
    /**
     * The codes HotHandler switches on and the listeners send.
     */
    static final int MSG_LOAD_MORE = 203;
    static final int MSG_REFRESH = 204;
    /**
     * Set by the first initData and cleared in onDetach, so only one automatic load runs per
     * attachment.
     */
    private boolean dataLoaded = false;
    Handler handler;
    LinearLayout noDataLayout = null;
    private TextView noDataText = null;

    public HotFragment() {
        // Handler() binds to the looper of the thread that builds the fragment, so posted loads
        // run there after the listener callback has returned.
        handler = new HotHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.page_hot, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    protected void initData() {
        super.initData();

        // A new adapter is built on each initData over the same items list, so entries kept from
        // earlier show at once.
        adapter = new IndexedTestAdapter(getActivity(), items);
        hotListView.setAdapter(adapter);
        // Only the first initData after creation or detach triggers a load. Later calls reuse
        // whatever items already holds.
        if (!dataLoaded) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    protected void bindViews(View rootView) {
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.page_no_data);
        noDataText = (TextView) noDataLayout.findViewById(R.id.no_data_text);
        noDataText.setOnClickListener(new RetryClickListener(this));

        hotListView = (XListView) rootView.findViewById(R.id.hot_listview);
        hotListView.setPullRefreshEnable(true);
        hotListView.setPullLoadEnable(true);
        hotListView.setScrollbarFadingEnabled(true);
        hotListView.setOnItemClickListener(new HotItemClickListener(this));
        hotListView.setXListViewListener(new HotListListener(this));
    }

    final void loadData() {
        // With items present this requests the next page; e.g. with 20 items loaded, fetchHotTests
        // receives 20 and 10. isCache true keeps those extra pages out of the file cache, so the
        // cache only ever holds forced first-page responses.
        if (items.size() > 0) {
            requestPage(true, false);
        } else {
            String cacheKey = getCacheKey();
            String cachedData = FileCache.readCacheFile(cacheKey);
            Log.e("loadData", cachedData);
            // When the cache read gives an empty string, page 0 is fetched with force and the
            // response is written to the cache.
            if (cachedData.isEmpty()) {
                requestPage(false, true);
            } else {
                try {
                    JSONObject json = new JSONObject(cachedData);
                    // Cached JSON is passed with isCache true so it is not written back, and force
                    // false so it appends to the empty items.
                    handleResponse(json, true, false);
                    // refresh from the network once the cache is older than an hour
                    if (!FileCache.isCacheFresh(cacheKey, 3600 * 1000)) {
                        // The forced reload clears the cached entries when its response arrives,
                        // so the list is not doubled.
                        refreshFromNetwork();
                    }

                } catch (JSONException e) {
                    // Unparseable cached text is only logged, and no network request follows; the
                    // list stays empty until a refresh.
                    e.printStackTrace();
                }
            }
        }
    }

    final void reload() {
        requestPage(false, true);
    }

    /**
     * force selects page 0 and makes handleResponse clear items; otherwise the page argument is
     * items.size(), e.g. 10 items give page 10 with size 10.
     */
    protected void requestPage(boolean isCache, boolean force) {
        int page = 0;
        if (!force) {
            page = items.size();
        }
        api.fetchHotTests(page, 10, new HotDataCallback(this, isCache, force));
    }

    protected void refreshFromNetwork() {
        requestPage(false, true);
    }

    /**
     * rootObject must hold a "data" array; without it a JSONException is logged and nothing
     * changes, not even the cache, since the array is read first.
     */
    void handleResponse(final JSONObject rootObject, final boolean isCache, boolean isForce) {
        try {
            JSONArray dataArray = rootObject.getJSONArray("data");
            if (!isCache) {
                // The whole response is cached before its entries are parsed.
                FileCache.writeCacheFile(getCacheKey(), rootObject.toString());
            }

            int count = dataArray.length();

            // A forced load replaces the list and turns load-more back on, which an earlier empty
            // page may have switched off.
            if (isForce) {
                items.clear();
                adapter.notifyDataSetInvalidated();
                hotListView.setPullLoadEnable(true);
            }
            for (int i = 0; i < count; i++) {
                TestInfo testInfo = new TestInfo();
                testInfo.parseJson(dataArray.getJSONObject(i));
                items.add(testInfo);
            }

            hotListView.stopRefresh();
            // An empty page shows a toast and turns load-more off; e.g. a forced load with zero
            // entries leaves items empty, so the no-data layout then appears.
            if (count > 0) {
                adapter.notifyDataSetChanged();
            } else {
                application.showToast(activity, "已经没有数据了");
                hotListView.setPullLoadEnable(false);
            }

            if (items.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from HotDataCallback.onFinish after every request, so both indicators stop on success
     * and on failure.
     */
    protected void stopListRefresh() {
        hotListView.stopRefresh();
        hotListView.stopLoadMore();
    }

    /**
     * One key serves the cache read, the write and the freshness check.
     */
    protected String getCacheKey() {
        return "HotCeshiList";
    }

    /**
     * Drops all loaded items when detached, so the next initData loads again through the cache
     * path.
     */
    @Override
    public void onDetach() {
        System.out.println("HotFragment onDetach()..........");
        items.clear();
        dataLoaded = false;
        adapter.notifyDataSetInvalidated();
        super.onDetach();
    }

}
