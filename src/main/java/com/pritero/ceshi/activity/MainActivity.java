/*
 * Hosts four tabs in a ViewPager under a bar of four tab layouts. Taps and swipes both end in
 * selectTab, which keeps the pager position and the highlighted tab in step. The fragments array
 * and fragmentManager are shared with LoginStateReceiver and the dialog listeners. The receiver is
 * registered for login, logout and push-test broadcasts in onCreate and unregistered in onDestroy.
 * Back presses are decided by the application's title stack.
 */
package com.pritero.ceshi.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.stat.StatService;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.sso.u;
import com.pritero.ceshi.CeshiApplication;
import com.pritero.ceshi.R;
import com.pritero.ceshi.fragment.BaseFragment;
import com.pritero.ceshi.fragment.DiscoveryFragment;
import com.pritero.ceshi.fragment.HotFragment;
import com.pritero.ceshi.fragment.NewListFragment;
import com.pritero.ceshi.fragment.UserFragment;
import com.pritero.ceshi.model.UserProfile;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
  private static final String TAG = "MainActivity";
  
  public String defaultTab = "main";
  /**
   * Slot i holds tab i's fragment (0 new list, 1 hot, 2 discovery, 3 user). It is filled lazily by
   * FragmentAdapter and read by LoginStateReceiver and getMineFragment.
   */
  BaseFragment[] fragments = new BaseFragment[4];
  /**
   * LeaveTestClickListener pops this manager's back stack, and LoginStateReceiver walks its
   * fragments.
   */
  FragmentManager fragmentManager;
  private FragmentAdapter pagerAdapter;
  private PageChangeListener pageListener;
  /**
   * One instance is used for every registration and for the unregister in onDestroy.
   */
  protected BroadcastReceiver loginReceiver = new LoginStateReceiver(this);
  /**
   * Indexed like the pager pages, and selectTab marks exactly one of them selected.
   */
  private LinearLayout[] tabViews = new LinearLayout[4];
  private TextView headerText;
  protected String title;
  private ViewPager viewPager = null;
  
  CeshiApplication app;
  
  private LinearLayout newTab = null;
  private LinearLayout hotTab = null;
  private LinearLayout discoveryTab = null;
  private LinearLayout mineTab = null;

  /** Called when the activity is first created. */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    com.umeng.update.c.a();
    com.umeng.update.c.c(this);
    super.onCreate(savedInstanceState); 

    try{  
       this.unregisterReceiver(loginReceiver);}catch(Exception e){e.printStackTrace();}     
     try{  
      //注册广播
      IntentFilter filter = new IntentFilter("com.pritero.ceshi.login_success");
      this.registerReceiver(loginReceiver, filter);
      filter = new IntentFilter("com.pritero.ceshi.logout_success");
      this.registerReceiver(loginReceiver, filter);
      filter = new IntentFilter("push_ceshi_id");
      this.registerReceiver(loginReceiver, filter);
      }catch(Exception e){e.printStackTrace();}

    //统计用户使用习惯
    StatService.trackCustomEvent(this, "onCreate", "");
    
    //更新
    com.umeng.update.c.a(this);
    setContentView(R.layout.activity_main);
    fragmentManager = getSupportFragmentManager();
    app = (CeshiApplication)getApplication();
    // The title stack starts empty for this activity, so back handling starts from no title.
    app.getTitles().clear();

    restoreUser();
    initViews();
    // initViews must run first because selectTab reads viewPager and tabViews.
    selectTab(0);
  }
  
  protected void initViews() {
    pagerAdapter = new FragmentAdapter(fragmentManager);
    pageListener = new PageChangeListener();
    
    viewPager = (ViewPager)findViewById(R.id.view_pager);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setOnPageChangeListener(pageListener);
    // With four pages, a limit of 3 keeps every created tab fragment attached however far the user
    // swipes.
    viewPager.setOffscreenPageLimit(3);

    newTab = (LinearLayout)findViewById(R.id.new_ll);
    hotTab = (LinearLayout)findViewById(R.id.hot_ll);
    discoveryTab = (LinearLayout)findViewById(R.id.discovery_ll);
    mineTab = (LinearLayout)findViewById(R.id.mine_ll);
    
    newTab.setOnClickListener(this);
    hotTab.setOnClickListener(this);
    discoveryTab.setOnClickListener(this);
    mineTab.setOnClickListener(this);

    tabViews[0] = newTab;
    tabViews[1] = hotTab;
    tabViews[2] = discoveryTab;
    tabViews[3] = mineTab;
  }
  
  protected void selectTab(int tag) {
    // The pager moves only when it differs, so a call made from onPageSelected does not set the
    // item again.
    if (viewPager.getCurrentItem() != tag) {
      viewPager.setCurrentItem(tag);
    }
    
    // tag must be 0 to 3 to index tabViews.
    for (int i = 0; i < 4; i++) {
      tabViews[i].setSelected(false);
    }
    tabViews[tag].setSelected(true);
  }
  
  private void restoreUser() {
    // The saved profile is a JSON string under "user". When it is absent, no user is set.
    String payload = app.getPrefs().getString("user", null);

    if (payload != null) {
      UserProfile user = new UserProfile();
      user.loadFromJsonString(payload);
      app.setUser(user);
    }
  }
  
  private class PageChangeListener implements ViewPager.OnPageChangeListener {
    
    @Override
    public void onPageScrollStateChanged(int state) {
      
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
      // Swipes update the tab bar here. selectTab then skips setCurrentItem because the pager is
      // already on this page.
      selectTab(position);
    }
  }
  
  /**
   * Both getItem and instantiateItem fill the fragments array, so other classes can reach the tab
   * instances through it; instantiateItem stores the page actually shown, which is the restored one
   * after a re-creation. The default branches are never hit because the count is 4.
   */
  private class FragmentAdapter extends FragmentPagerAdapter {

    public FragmentAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // An instance already in the slot is reused, so each tab keeps a single fragment.
      BaseFragment fragment = fragments[position];
      
      if (fragment == null) {
        switch (position) {
        case 0:
          fragment = new NewListFragment();
          break;
        case 1:
          fragment = new HotFragment();
          break;
        case 2:
          fragment = new DiscoveryFragment();
          break;
        case 3:
          fragment = new UserFragment();
          break;
        default:
          fragment = new NewListFragment();
          break;
        }
        fragments[position] = fragment;
      }

      return fragment;
    }

    @Override
    public int getCount() {
      // Always 4, the length of the fragments array.
      return fragments.length;
    }
    
    @Override
    public Object instantiateItem(ViewGroup vg, int pos) {
      // The slot is filled here as well as in getItem, so it is set whichever runs first.
      if (fragments[pos] == null) {
        BaseFragment fragment = null;
        switch (pos) {
        case 0:
          fragment = new NewListFragment();
          break;
        case 1:
          fragment = new HotFragment();
          break;
        case 2:
          fragment = new DiscoveryFragment();
          break;
        case 3:
          fragment = new UserFragment();
          break;
        default:
          fragment = new NewListFragment();
          break;
        }
        fragments[pos] = fragment;
      }

      // FragmentPagerAdapter returns the fragment the manager already holds for this position, and
      // calls getItem only when there is none.
      Object shown = super.instantiateItem(vg, pos);
      fragments[pos] = (BaseFragment) shown;
      return shown;
    }
  }
  
  public void refreshPages() {
    viewPager.getAdapter().notifyDataSetChanged();
  }

  @Override
  public void onClick(View v) {
    // Each tab layout id maps to its page index, and other ids are ignored.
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
    default:
      break;
    }
  }

  public UserFragment getMineFragment() {
    // Returns null until the fourth page has been created.
    return (UserFragment) fragments[3];
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    u ssoHandler = UMServiceFactory.getUMSocialService("com.pritero.ceshi").c()
    .a(requestCode);
    if (ssoHandler != null) {
      ssoHandler.a(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    com.umeng.a.f.a(this);
    StatService.onPause(this);
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    com.umeng.a.f.b(this);
    StatService.onResume(this);
  }
  
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }
  
  @Override
  protected void onDestroy() {
    // Pairs with the registrations made in onCreate.
    unregisterReceiver(loginReceiver);
    app = null;
    fragmentManager = null;
    super.onDestroy();
  }
  
  @Override
  public void onBackPressed() {
    // A "question" title on top means a test is under way. Confirming runs LeaveTestClickListener,
    // which pops two back-stack entries and two titles.
    if (app.peekTitle() == "question") {
      new AlertDialog.Builder(this)
      .setMessage("真的放弃当前测试吗？")
      .setPositiveButton(R.string.common_ok, new LeaveTestClickListener(this))
      .setNeutralButton(R.string.cancel, new DismissClickListener(this)).show();
    } else if (app.peekTitle() == null) {
      // With no title on top, the exit prompt is shown. Confirming runs ExitClickListener, which
      // clears the cache file and pending test id and then finishes the activity.
      new AlertDialog.Builder(this)
      .setMessage("你真的要走吗")
      .setPositiveButton(R.string.common_ok, new ExitClickListener(this))
      .setNeutralButton(R.string.cancel, new CancelClickListener(this)).show();
    } else {
      // One title is popped for the one back step taken by the default handling, keeping the two
      // stacks in step.
      app.popTitle();
      super.onBackPressed();
    }
  }

}
