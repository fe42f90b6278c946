/*
 * Hosts the main screen, a four-page ViewPager kept in step with four tab layouts. onCreateView
 * inflates the layout, takes the fragment manager and application, restores the saved user, builds
 * the pager and tabs, then selects tab 0. Swipes reach selectTab through PageChangeListener and
 * tab clicks reach it through onClick; either way one tab is marked selected and the pager moves
 * when needed. Pages are created lazily into the fragments array, which also backs
 * getMineFragment.
 */
package com.pritero.ceshi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritero.ceshi.CeshiApplication;
import com.pritero.ceshi.R;
import com.pritero.ceshi.model.UserProfile;

/**
 * 应用主窗体
 *
 */
public class MainFragment extends BaseFragment implements View.OnClickListener {

	private TextView textView;
	private MainPagerAdapter pagerAdapter;
	private PageChangeListener pageChangeListener;
	public String logTag="main";
	/**
	 * Page cache indexed by pager position and filled by MainPagerAdapter; its length sets the
	 * page count.
	 */
	private BaseFragment[] fragments = new BaseFragment[4];
	/**
	 * Tab layouts at the same index as their pages, filled in initViews.
	 */
	private LinearLayout[] tabViews = new LinearLayout[4];
	private ViewPager viewPager = null;
	private LinearLayout newTab = null;
	private LinearLayout hotTab = null;
	private LinearLayout discoveryTab = null;
	private LinearLayout mineTab = null;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_main_2, container, false);
		fragmentManager = ((FragmentActivity) getActivity()).getSupportFragmentManager();
		application = (CeshiApplication) getActivity().getApplication();
		// The saved user is put on the application before the pager and its pages are set up.
		restoreUser();
		initViews(view);
		// selectTab reads viewPager and tabViews, so it must run after initViews.
		selectTab(0);
		return view;
	}

	@Override
	public void onStart() {
		Log.i(logTag, "MainFragment onStart()");
		super.onStart();
	}
	
	@Override
	public void onPause() {
		Log.i(logTag, "MainFragment onPause()");
		super.onPause();
	}
	
	@Override
	public void onStop() {
		Log.i(logTag, "MainFragment onStop()");
		super.onStop();
	}
	
	@Override
	public void onDestroyView() {
		Log.i(logTag, "MainFragment onDestroyView()");
		super.onDestroyView();
	}
	

	protected void initViews(View view) {
		pagerAdapter = new MainPagerAdapter(fragmentManager);
		pageChangeListener = new PageChangeListener();
		viewPager = (ViewPager) view.findViewById(R.id.view_pager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		// A limit of 3 with four pages keeps every created page alive from any position, so
		// switching tabs does not destroy them.
		viewPager.setOffscreenPageLimit(3);
		newTab = (LinearLayout) view.findViewById(R.id.new_ll);
		hotTab = (LinearLayout) view.findViewById(R.id.hot_ll);
		discoveryTab = (LinearLayout) view.findViewById(R.id.discovery_ll);
		mineTab = (LinearLayout) view.findViewById(R.id.mine_ll);
		
		newTab.setOnClickListener(this);
		hotTab.setOnClickListener(this);
		discoveryTab.setOnClickListener(this);
		mineTab.setOnClickListener(this);
		
		tabViews[0] = newTab;
		tabViews[1] = hotTab;
		tabViews[2] = discoveryTab;
		tabViews[3] = mineTab;
	}

	@Override
	protected void initData() {
		super.initData();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Only onPageSelected responds; it keeps the tabs in sync with the current page.
	 */
	private class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int arg0) {
			selectTab(arg0);
		}
	}

	/**
	 * setCurrentItem fires onPageSelected, which calls back here; the current-item check ends that
	 * loop on the second call.
	 */
	protected void selectTab(int which) {
		if (viewPager.getCurrentItem() != which) {
			viewPager.setCurrentItem(which);
		}
        // Clears all four tabs, then marks one; which must be 0 to 3 or tabViews throws.
        for (int i=0; i<4; i++) {
        	tabViews[i].setSelected(false);
        }
		tabViews[which].setSelected(true);
	}

	private class MainPagerAdapter extends FragmentPagerAdapter {

		public MainPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Creates and caches the page here as well as in getItem; both switches must stay in
			// step.
			if (fragments[position] == null) {
				BaseFragment f;
				switch (position) {
				case 0:
					f = new NewListFragment();
					break;
				case 1:
					f = new HotFragment();
					break;
				case 2:
					f = new DiscoveryFragment();
					break;
				case 3:
					f = new UserFragment();
					break;
				// Unreachable while getCount() returns 4; positions run from 0 to 3.
				default:
					f = new NewListFragment();
				}
				fragments[position] = f;
			}
			return super.instantiateItem(container, position);
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the cached page, creating and storing it on first use.
			BaseFragment f = fragments[position];
			if (f == null) {
				switch (position) {
				case 0:
					f = new NewListFragment();
					break;
				case 1:
					f = new HotFragment();
					break;
				case 2:
					f = new DiscoveryFragment();
					break;
				case 3:
					f = new UserFragment();
					break;
				default:
					f = new NewListFragment();
				}
				fragments[position] = f;
			}
			return f;
		}

		@Override
		public int getCount() {
			// Four, from the fragments array length.
			return fragments.length;
		}

	}
	
	private void restoreUser() {
		// With no user key saved, the application's user is left as it was.
		String userStr = application.getPrefs().getString("user", null);
		if (userStr != null) {
			UserProfile userProfile = new UserProfile();
			userProfile.loadFromJsonString(userStr);
			application.setUser(userProfile);
		}
	}
	
    public void refresh() {
        // Needs initViews to have run first, since viewPager is null until then.
        viewPager.getAdapter().notifyDataSetChanged();
    }
    
    @Override
    public void onClick(View v) {
    	// Each tab id maps to the page index used for it in tabViews.
    	switch (v.getId()) {
    	case R.id.new_ll:
    		selectTab(0);
    		break;
    	case R.id.hot_ll:
    		selectTab(1);
    		break;
    	case R.id.discovery_ll:
    		selectTab(2);
    		break;
    	case R.id.mine_ll:
    		selectTab(3);
    		break;
    	}
    }
    
    public UserFragment getMineFragment() {
    	// Null until position 3 has been created; the cast holds because both switches build a
    	// UserFragment there.
    	return (UserFragment)fragments[3];
    }

	@Override
	public void onDetach() {
		System.out.println("MainFragment onDetach()..........");
		
		super.onDetach();
	}
}
