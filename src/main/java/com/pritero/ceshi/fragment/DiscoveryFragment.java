/*
 * Builds the discovery page inside a pull container: an ad carousel with one dot per ad, and a
 * middle section of six category shortcuts plus four recommended-test tiles. Ads and
 * recommendations come either from a file cache under a fixed key with a one-hour window, or from
 * the api through AdLoadCallback and RecommendLoadCallback. Those callbacks call back into
 * parseAdData and parseRecommended, which fill adModels and the static recommendList and then
 * redraw. PullRefreshListener posts loadWhat or reloadWhat to handler. initViews must run first
 * because the builders use its views.
 */
package com.pritero.ceshi.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.view.pullview.AbPullView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritero.ceshi.FileCache;
import com.pritero.ceshi.R;
import com.pritero.ceshi.component.FHorizontalScrollView;
import com.pritero.ceshi.component.RecommendItemView;
import com.pritero.ceshi.model.AdItem;
import com.pritero.ceshi.model.TestInfo;
import com.pritero.ceshi.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoveryFragment extends BaseFragment implements View.OnClickListener {

    private AbPullView pullView = null;

    private View midView = null;
    private FHorizontalScrollView adScrollView = null;
    private View adView = null;
    private LinearLayout adContainer = null;
    private LinearLayout dotContainer = null;
    private LinearLayout loveTestView = null;// 爱情测试理
    private LinearLayout characterTestView = null;// 性格测试理
    private LinearLayout abilityTestView = null;// 能力测试理
    private LinearLayout memberTestView = null;// 会员测试理
    private LinearLayout professionalTestView = null;// 专业测试理
    private LinearLayout funAppView = null;// 有趣应用

    public DiscoveryFragment() {}

    /**
     * Message codes read by DiscoveryHandler: loadWhat runs loadData and reloadWhat runs
     * reloadRecommended.
     */
    static final int loadWhat = 203;
    static final int reloadWhat = 204;

    /**
     * Parsed ads in response order. Only a response with at least one item replaces them, and
     * buildAdViews makes one page and one dot for each.
     */
    private List<AdItem> adModels = new ArrayList<AdItem>();

    /**
     * The four tiles found in initViews. fillRecommended binds recommendList entries 0 to 3 to
     * them by index and leaves tiles beyond the list's size untouched.
     */
    private View[] recommendViews = new View[4];
    /**
     * Static, so the list outlives a fragment instance; onDetach() and the refresh paths clear it, and
     * its size is the next request offset.
     */
    public static ArrayList<TestInfo> recommendList = new ArrayList<TestInfo>();

    /**
     * Set by the first initData() so that only that call loads; later calls redraw from adModels
     * and recommendList already in memory.
     */
    private boolean dataLoaded = false;

    private ImageView[] dots;
    /**
     * Index of the enabled dot, set by AdPageChangeListener. buildAdViews does not reset it, so a
     * value past the new ad count leaves no dot enabled.
     */
    int currentDot = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_discovery, container, false);
        initViews(view);

        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        if (!dataLoaded) {
            dataLoaded = true;

            loadData();
        } else {
            buildAdViews();

            fillRecommended();
        }
    }

    protected void initViews(View view) {
        pullView = (AbPullView) view.findViewById(R.id.discovery_listview);

        pullView.setPullRefreshEnable(true);
        pullView.setScrollbarFadingEnabled(true);
        pullView.setAbOnRefreshListener(new PullRefreshListener(this));

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // ///////////////////////////ad//////////
        adView = inflater.inflate(R.layout.page_discovery_ad, null);
        adScrollView = (FHorizontalScrollView) adView.findViewById(R.id.ad_scroll_view_dis);
        adContainer = (LinearLayout) adScrollView.findViewById(R.id.ad_view_dis);

        dotContainer = (LinearLayout) adView.findViewById(R.id.dotLl_dis);

        adScrollView.startAutoPlay();

        adScrollView.setOnPageChangeListener(new AdPageChangeListener(this));
        pullView.a(adView);
        // ///////////////////////////ad//////////

        // ///////////////////////////mid//////////
        midView = inflater.inflate(R.layout.page_discovery_mid, null);
        pullView.a(midView);

        loveTestView = (LinearLayout) midView.findViewById(R.id.love_test);// 爱情测试理
        characterTestView = (LinearLayout) midView.findViewById(R.id.character_test);// 性格测试理
        abilityTestView = (LinearLayout) midView.findViewById(R.id.ability_test);// 能力测试理
        memberTestView = (LinearLayout) midView.findViewById(R.id.member_test);// 会员测试理
        professionalTestView = (LinearLayout) midView.findViewById(R.id.professional_test);// 专业测试理
        funAppView = (LinearLayout) midView.findViewById(R.id.fun_app);// 有趣应用

        loveTestView.setOnClickListener(this);
        characterTestView.setOnClickListener(this);
        abilityTestView.setOnClickListener(this);
        memberTestView.setOnClickListener(this);
        professionalTestView.setOnClickListener(this);
        funAppView.setOnClickListener(this);

        recommendViews[0] = midView.findViewById(R.id.recommend1);
        recommendViews[1] = midView.findViewById(R.id.recommend2);
        recommendViews[2] = midView.findViewById(R.id.recommend3);
        recommendViews[3] = midView.findViewById(R.id.recommend4);
        // ///////////////////////////mid//////////
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the fragment, so posted
     * messages run later on that thread's queue.
     */
    final Handler handler = new DiscoveryHandler(this);

    /**
     * Ads always go through loadAdData. When the in-memory list is non-empty, the next page is
     * fetched with isCache true, so it is appended but not cached. When the list is empty, it is
     * filled from the cache file, or from the network at offset 0 if the file gives no text.
     */
    final void loadData() {
        loadAdData();
        if (recommendList.size() > 0) {
            loadRecommended(true);
        } else {
            String recommendKey = recommendCacheKey();
            String recommendContent = FileCache.readCacheFile(recommendKey);
            Log.e("loadData", recommendContent);
            if (recommendContent.isEmpty()) {
                loadRecommended(false);
            } else {
                try {
                    JSONObject json = new JSONObject(recommendContent);
                    parseRecommended(json, true);
                    // The cached list is shown first. When the file is older than 60*60*1000 =
                    // 3,600,000 ms (one hour), the list is cleared and refetched from offset 0.
                    if (!FileCache.isCacheFresh(recommendKey, 60 * 60 * 1000)) {
                        // 缓存失效
                        refreshRecommended();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Unlike recommendations, a stale ad cache is never shown; it goes straight to the network.
     * Only a fresh cache is parsed, with isCache true so that it is not rewritten.
     */
    private void loadAdData() {
        String key = adCacheKey();
        String content = FileCache.readCacheFile(key);
        Log.e("loadAdData", content);

        if (content.isEmpty()) {
            requestAdData();
        } else {
            if (!FileCache.isCacheFresh(key, 60 * 60 * 1000)) {
                // 缓存失效，重新请求数据
                requestAdData();
            } else {
                try {
                    JSONObject json = new JSONObject(content);
                    parseAdData(json, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void requestAdData() {
        api.getAdList(1, new AdLoadCallback(this));
    }

    /**
     * A network response is written to the cache before its items are counted, so an empty list is
     * cached too. A body without "data" throws first and is neither cached nor shown. A non-empty
     * array replaces adModels and rebuilds the carousel; an empty one keeps the old ads and shows
     * a toast.
     */
    void parseAdData(JSONObject json, boolean isCache) {
        try {
            JSONArray items = json.getJSONArray("data");

            if (!isCache) {
                FileCache.writeCacheFile(adCacheKey(), json.toString());
            }

            int count = items.length();

            if (count > 0) {
                adModels.clear();
                for (int i = 0; i < count; i++) {
                    AdItem model = new AdItem();
                    JSONObject jsonObject = items.getJSONObject(i);

                    model.parseJson(jsonObject);
                    adModels.add(model);
                }

                buildAdViews();
            } else {
                application.showToast(activity, "已经没有数据了");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refetches ads and restarts recommendations at offset 0. isCache false makes the response
     * overwrite the recommendation cache.
     */
    final void reloadRecommended() {
        requestAdData();
        recommendList.clear();
        loadRecommended(false);
    }

    /**
     * The offset is the list size and the page size is fixed at 4, so with 4 items held the
     * request covers items 4 to 7. isCache travels through RecommendLoadCallback to
     * parseRecommended, where true skips the cache write.
     */
    protected void loadRecommended(final boolean isCache) {
        int offset = recommendList.size();

        int count = 4;

        Log.e(tag, "getRecommendedList(final boolean isCache)");

        api.getRecommendList(offset, count, new RecommendLoadCallback(this, isCache));
    }

    protected void refreshRecommended() {
        recommendList.clear();
        loadRecommended(false);
    }

    /**
     * Appends rather than replaces, so callers clear recommendList first for a fresh start. Only
     * entries 0 to 3 reach the tiles; later pages stay in the list for RecommendItemClickListener
     * but are not drawn. Only isCache false responses are cached, and each such caller starts from
     * an empty list, so the cache holds a first page.
     */
    void parseRecommended(JSONObject json, boolean isCache) {
        try {
            JSONArray items = json.getJSONArray("data");

            if (!isCache) {
                FileCache.writeCacheFile(recommendCacheKey(), json.toString());
            }

            int count = items.length();

            for (int i = 0; i < count; i++) {
                TestInfo model = new TestInfo();
                JSONObject jsonObject = items.getJSONObject(i);
                model.parseJson(jsonObject);
                System.out.println("model.getId()" + model.getTestId());
                recommendList.add(model);
            }

            if (count > 0) {
                fillRecommended();
            } else {
                application.showToast(activity, "已经没有数据了");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void fillRecommended() {
        for (int i = 0, count = recommendViews.length; i < count; i++) {
            if (i < recommendList.size()) {
                TestInfo model = recommendList.get(i);
                bindRecommendView(recommendViews[i], model);
            }
        }
    }

    /**
     * Only LinearLayout tiles are bound. Child 0 must be an ImageView and child 1 a TextView, or
     * the casts throw ClassCastException.
     */
    private void bindRecommendView(View view, TestInfo model) {
        if (view instanceof LinearLayout) {

            view.setOnClickListener(itemClickListener);
            view.measure(0, 0);
            // Two square tiles per row, sized (widthPixels - dpToPx(40)) / 2; for example, 1080
            // and 120 give 480 px.
            int videoWidth = (displayMetrics.widthPixels - ViewUtils.dpToPx(getActivity(), 40.0F)) / 2;
            int videoHeight = videoWidth;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(videoWidth, videoHeight);
            layoutParams.bottomMargin = ViewUtils.dpToPx(getActivity(), 5.0F);
            layoutParams.topMargin = ViewUtils.dpToPx(getActivity(), 5.0F);
            layoutParams.leftMargin = ViewUtils.dpToPx(getActivity(), 5.0F);
            layoutParams.rightMargin = ViewUtils.dpToPx(getActivity(), 5.0F);
            view.setLayoutParams(layoutParams);
            TextView titleView = (TextView) ((LinearLayout) view).getChildAt(1);
            ImageView imageView = (ImageView) ((LinearLayout) view).getChildAt(0);

            // The image is 2 px narrower than the tile, at 3:2 with integer division: 480 gives
            // 478 by 318.
            LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(videoWidth - 2, (videoWidth - 2) * 2 / 3);
            imageView.setLayoutParams(imgLayoutParams);

            ImageLoader imageLoader = ImageLoader.getInstance();
            if (model.getCover().startsWith("http://")) {
                imageLoader.displayImage(model.getCover() + "!300x200", imageView);
            }
            titleView.setText(model.getTitle());
            // RecommendItemClickListener reads this tag to open the test.
            view.setTag(model);
        }
    }

    /**
     * Called from RecommendLoadCallback.onFinish(). The null check covers a response that arrives
     * before initViews.
     */
    protected void stopRefresh() {
        if (pullView != null) {
            pullView.a();
        }
    }

    protected String recommendCacheKey() {
        return "Discovery_tuijian";
    }

    protected String adCacheKey() {
        return "Discovery_Ad";
    }

    private final View.OnClickListener itemClickListener = new RecommendItemClickListener(this);

    /**
     * Disables every dot and retags it with its index, then enables the one at currentDot if that
     * index is in range. For example, currentDot 5 with 3 dots leaves all disabled. Does nothing
     * before the first buildAdViews.
     */
    final void updateDots() {
        if (dots != null) {
            int index = currentDot;
            for (int i = 0, len = dots.length; i < len; i++) {
                dots[i].setEnabled(false);
                dots[i].setTag(Integer.valueOf(i));
            }
            if (index < dots.length) {
                dots[index].setEnabled(true);
            }
        }
    }

    /**
     * Rebuilds both containers from adModels. Each ad gets one full-width page of height width/2
     * (1080 gives 1080 by 540) and one disabled dot, with every dot after the first spaced by one
     * dot size. All pages share one LayoutParams. With no ads, both containers end up empty and
     * dots has length 0.
     */
    public void buildAdViews() {

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = screenWidth / 2;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenHeight);

        int adCount = adModels.size();

        dots = new ImageView[adModels.size()];

        int dotSize = getActivity().getResources().getDimensionPixelSize(R.dimen.dot_size);

        dotContainer.removeAllViews();
        adContainer.removeAllViews();

        View adView;
        AdItem tempModel;
        ImageView dotView;

        for (int i = 0; i < adCount; i++) {
            tempModel = adModels.get(i);

            adView = new RecommendItemView(getActivity());
            ((RecommendItemView) adView).setModel(tempModel);
            adView.setOnClickListener(new ModelClickListener(this));

            adView.setLayoutParams(layoutParams);
            adContainer.addView(adView);

            dotView = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            if (i > 0) {
                params.leftMargin = dotSize;
            }
            dotView.setEnabled(false);
            dotView.setImageResource(R.drawable.dot_bg);
            dots[i] = dotView;
            dotContainer.addView(dotView, params);
        }
        updateDots();
    }

    /**
     * Each of the five test categories first calls setTestList(null, -1), then opens the list with
     * its title, -1 and a category number from 1 to 5. The fun-app tile opens app recommendations
     * instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.love_test:// 爱情测试理
            setTestList(null, -1);
            showTestList("爱情测试", -1, 1);
            break;
        case R.id.character_test:// 性格测试理
            setTestList(null, -1);
            showTestList("性格测试", -1, 2);
            break;
        case R.id.ability_test:// 能力测试理
            setTestList(null, -1);
            showTestList("能力测试", -1, 3);
            break;
        case R.id.member_test:// 会员测试理
            setTestList(null, -1);
            showTestList("会员测试", -1, 4);
            break;
        case R.id.professional_test:// 专业测试理
            setTestList(null, -1);
            showTestList("专业测试", -1, 5);
            break;
        case R.id.fun_app:// 有趣应用
            showRecommendApp();
            break;
        default:
            break;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the carousel before the parent onDestroyView() runs; the null check covers the case where
        // views were never built.
        if (adScrollView != null) {
            adScrollView.stopAutoPlay();
        }
        super.onDestroyView();
    }

    /**
     * Clearing the static list lets the next instance's loadData read the cache or fetch from
     * offset 0, instead of appending to old entries.
     */
    @Override
    public void onDetach() {
        System.out.println("DiscoveryFragment onDetach()..........");
        recommendList.clear();
        super.onDetach();
    }
}
