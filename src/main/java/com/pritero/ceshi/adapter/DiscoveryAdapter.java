/*
 * Builds the discovery list from three kinds of row backed by two lists, the ads and the tests.
 * Position 0 lazily builds the ad carousel, which fills a scroll view and a row of dots from the
 * ads and starts auto-play. A PageChangeListener then writes currentIndex back and calls
 * updateDots. Position 1 wires six category buttons to this adapter's onClick, which asks the
 * fragment to show a test list. Later positions bind TestInfo from the tests list, offset by two.
 */
package com.pritero.ceshi.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritero.ceshi.R;
import com.pritero.ceshi.component.FHorizontalScrollView;
import com.pritero.ceshi.component.RecommendItemView;
import com.pritero.ceshi.fragment.BaseFragment;
import com.pritero.ceshi.model.AdItem;
import com.pritero.ceshi.model.TestInfo;
import com.pritero.ceshi.util.ViewUtils;

import java.util.List;

/**
 * Row 0 is the ad carousel and row 1 the category buttons. Every later row is the bottom layout,
 * showing the test at (row - 2). The first two are inflated once, and that same instance is
 * returned on every later call; a test row reuses a recycled test row.
 */
public class DiscoveryAdapter extends BaseAdapter implements View.OnClickListener {

	private Activity activity = null;
	private BaseFragment fragment = null;
	
	/**
	 * Shared image loader singleton, used by loadImage for each test row's cover.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	// view for the first row (ads)
	private View adView = null;
	// view for the second row (test categories)
	private View midView = null;
	// view for the remaining rows
	private View bottomView = null;
	
	private List<TestInfo> tests = null;
	private List<AdItem> ads = null;
	
	// The horizontal scroller
	private FHorizontalScrollView adScrollView = null;
	// The ads layout
	private LinearLayout adContainer = null;
	// The layout for the dots
	private LinearLayout dotContainer = null;
	// The love test
	private LinearLayout loveTest = null;
	// The character test
	private LinearLayout characterTest = null;
	// The ability test
	private LinearLayout abilityTest = null;
	// The member test
	private LinearLayout memberTest = null;
	// The professional test
	private LinearLayout professionalTest = null;
	// The fun app
	private LinearLayout funApp = null;
	
	private GridView gridView = null;
	
	private WindowManager windowManager = null;
	
	/**
	 * One dot per ad, in ad order; it stays null until setupAds runs, so updateDots does nothing
	 * before then.
	 */
	private ImageView dotViews[];
	
	/**
	 * Index of the highlighted dot. PageChangeListener writes it in the same package before
	 * calling updateDots.
	 */
	int currentIndex = 0;
	
	public DiscoveryAdapter(Activity activity, List<TestInfo> items, List<AdItem> ads, BaseFragment fragment) {
		this.activity = activity;
		this.tests = items;
		this.ads = ads;
		this.fragment = fragment;
		
		windowManager = activity.getWindowManager();
	}
	
	/**
	 * Expects adContainer and dotContainer to be set already, so it runs only from the position 0
	 * branch of getView, after the lookups. Calling it again would append a second set of ads and
	 * dots to the same containers.
	 */
	public void setupAds() {
		
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		// Each ad is the screen width less 40dp, at a 2:1 ratio. For example, a 1080px screen at
		// density 3 loses 120px, giving 960x480.
		int boardsWidth = dm.widthPixels - ViewUtils.dpToPx(activity, 40.0F);
		int boardsHeight = boardsWidth / 2;
		LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(boardsWidth, boardsHeight);
		
		int len = ads.size();
		// Sized to the ad count so each dot index matches its ad's index, which is the page
		// position that updateDots receives.
		dotViews = new ImageView[ads.size()];
		final int dotDimen = activity.getResources().getDimensionPixelSize(R.dimen.dot_size);
		
		for (int i = 0; i < len; i++) {
			
			AdItem ad = ads.get(i);
			
			RecommendItemView itemView = new RecommendItemView(activity);
			itemView.setModel(ad);
			itemView.setLayoutParams(llParams);
			adContainer.addView(itemView);
			
			ImageView dot = new ImageView(activity);
			LinearLayout.LayoutParams dotParam = new LinearLayout.LayoutParams(dotDimen, dotDimen);
			// Only dots after the first get a left margin of one dot width, so n dots span 2n-1
			// dot widths with no leading gap.
			if (i > 0)
				dotParam.leftMargin = dotDimen;
			// Dots start disabled; the enabled state marks the current page, and updateDots
			// enables exactly one.
			dot.setEnabled(false);
			dot.setImageResource(R.drawable.dot_bg);
			dotViews[i] = dot;
			dotContainer.addView(dot, dotParam);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (position == 0) {
			
			// The carousel is built once and cached, so setupAds, auto-play and the listener run
			// only once for the adapter's life.
			if (adView == null) {
				
				adView = activity.getLayoutInflater().inflate(R.layout.page_ad, null);
				adScrollView = (FHorizontalScrollView) adView.findViewById(R.id.ad_scroll_view);
				adContainer = (LinearLayout) adScrollView.findViewById(R.id.ad_view);
				dotContainer = (LinearLayout) adView.findViewById(R.id.dotLl);
				
				// Order matters here: setupAds needs the containers found above, and updateDots
				// needs the dotViews array that setupAds creates.
				setupAds();
				updateDots();
				adScrollView.startAutoPlay();
				adScrollView.setOnPageChangeListener(new PageChangeListener(this));
			}
			return adView;
		}
		else if (position == 1) {
			
			// Like the ad row, the category row is inflated once, and the same instance is
			// returned on every call.
			if (midView == null) {
				
				midView = activity.getLayoutInflater().inflate(R.layout.page_discovery_mid, null);
				
				loveTest = (LinearLayout) midView.findViewById(R.id.love_test);
				characterTest = (LinearLayout) midView.findViewById(R.id.character_test);
				abilityTest = (LinearLayout) midView.findViewById(R.id.ability_test);
				memberTest = (LinearLayout) midView.findViewById(R.id.member_test);
				professionalTest = (LinearLayout) midView.findViewById(R.id.professional_test);
				funApp = (LinearLayout) midView.findViewById(R.id.fun_app);
				
				loveTest.setOnClickListener(this);
				characterTest.setOnClickListener(this);
				abilityTest.setOnClickListener(this);
				memberTest.setOnClickListener(this);
				professionalTest.setOnClickListener(this);
				funApp.setOnClickListener(this);
			}
			return midView;
		}
		else {
			
			// Only one view type is declared, so the list may hand back the cached ad or category
			// view as convertView. The ViewHolder tag check rejects those and inflates a real test
			// row instead. The bottomView field only ever holds the most recent test row.
			bottomView = convertView;
			if (bottomView == null || !(bottomView.getTag() instanceof ViewHolder)) {
				
				bottomView = activity.getLayoutInflater().inflate(R.layout.page_discovery_bottom, null);
				
				ViewHolder holder = new ViewHolder();
				holder.image = (ImageView) bottomView.findViewById(R.id.image);
				holder.title = (TextView) bottomView.findViewById(R.id.test_title);
				holder.commentCount = (TextView) bottomView.findViewById(R.id.comment_count);
				holder.testedCount = (TextView) bottomView.findViewById(R.id.tested_count);
				bottomView.setTag(holder);
			}
			ViewHolder holder = (ViewHolder) bottomView.getTag();
			// Goes through getItem, which subtracts the two header rows. For example, position 2
			// shows tests.get(0).
			TestInfo test = (TestInfo) getItem(position);
			holder.title.setText(test.getTitle());
			holder.testedCount.setText(test.getViewText());
			holder.commentCount.setText(test.getCommentText());
			loadImage(test.getCover(), holder.image);
			return bottomView;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		// Header rows have no model, so they return null instead of indexing into tests.
		if (position < 2)
			return null;
		if (tests != null)
			return tests.get(position - 2);
		return null;
	}

	@Override
	public int getCount() {
		// Adds two header rows to the test count, so five tests give seven rows. A null tests list
		// gives zero rows, which hides the ad and category rows as well.
		return (tests == null) ? 0 : tests.size() + 2;
	}
	
	public void loadImage(String path, ImageView imageView) {
		
		// A path with no "!" gets the list suffix appended, so "a.jpg" becomes
		// "a.jpg!appceshilist". A path that already contains "!" is passed through unchanged.
		if (path.indexOf("!") < 0) {
			path = path + "!appceshilist";
		}
		imageLoader.displayImage(path, imageView);
	}
	
	private class ViewHolder {
		public ImageView image;
		public TextView title;
		public TextView commentCount;
		public TextView testedCount;
	}
	
	/**
	 * Disables every dot and tags each with its index, then enables only the one at currentIndex.
	 * An index past the last dot leaves all of them disabled.
	 */
	final void updateDots() {
		
		if (dotViews != null) {
			
			for(int i = 0, len = dotViews.length; i < len; i++){
				dotViews[i].setEnabled(false);
				dotViews[i].setTag(i);
			}
			
			if (currentIndex < dotViews.length)
				dotViews[currentIndex].setEnabled(true);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Each category passes its display title, -1 and a category number from 1 to 5 to the
		// fragment. Any other id, including the fun app row, reaches the default branch and does
		// nothing.
		switch (v.getId()) {
		
		case R.id.love_test:
			
			fragment.showTestList("爱情测试", -1, 1);
			break;
			
		case R.id.character_test:
			
			fragment.showTestList("性格测试", -1, 2);
			break;
			
		case R.id.ability_test:
			
			fragment.showTestList("能力测试", -1, 3);
			break;
			
		case R.id.member_test:
			
			fragment.showTestList("会员测试", -1, 4);
			break;
			
		case R.id.professional_test:
			
			fragment.showTestList("专业测试", -1, 5);
			break;
		default:
			break;
		}
	}
}
