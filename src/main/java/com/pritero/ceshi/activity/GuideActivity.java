/*
 * Shows three full-screen guide images in a ViewPager, with a row of dot indicators whose disabled
 * dot marks the current page. Swipes reach selectDot through onPageSelected, and dot taps reach it
 * through onClick, so one dot stays disabled. Resting on the last page through enough scroll
 * callbacks opens MainActivity and finishes the guide.
 */
package com.pritero.ceshi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritero.ceshi.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {

  /**
   * The length of this array sets the page count, the number of dots read from the layout and the
   * bounds used by goToPage and selectDot.
   */
  private static final int[] pageIds = new int[] { R.drawable.page1, R.drawable.page2, R.drawable.page3 };

  private ViewPager pager;
  private List<View> pageViews;
  private GuidePagerAdapter adapter;
  
  private ImageView[] dots;
  private int currentDot;
  /**
   * Counts consecutive scroll callbacks that report the pager resting on the last page.
   */
  private int overscrollCount = 0;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.page_guide);
    
    pageViews = new ArrayList<View>();
    LinearLayout.LayoutParams layoutWrapWrap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    ImageView imageView;
    for (int i = 0; i < pageIds.length; i++) {
      imageView = new ImageView(this);
      imageView.setLayoutParams(layoutWrapWrap);
      imageView.setImageResource(pageIds[i]);
      // FIT_XY stretches each image to fill its page whatever its aspect ratio.
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      pageViews.add(imageView);
    }
    
    pager = (ViewPager) findViewById(R.id.page_guide_viewpager);
    adapter = new GuidePagerAdapter(pageViews);
    pager.setAdapter(adapter);
    pager.setOnPageChangeListener(this);
    
    initDots();
  }
  
  private void initDots() {
    LinearLayout dotContainer = (LinearLayout) findViewById(R.id.page_guide_mLlDot);
    dots = new ImageView[pageIds.length];
    for (int i = 0; i < pageIds.length; i++) {
      // The dot container must have at least one ImageView child per page, and child i becomes dot
      // i. The tag keeps i for onClick.
      dots[i] = (ImageView) dotContainer.getChildAt(i);
      dots[i].setEnabled(true);
      dots[i].setOnClickListener(this);
      dots[i].setTag(i);
    }
    
    currentDot = 0;
    // A disabled dot marks the current page, and page 0 starts selected.
    dots[currentDot].setEnabled(false);
  }
  
  private void goToPage(int page) {
    if (page < 0 || page >= pageIds.length) {
      return;
    }
    
    pager.setCurrentItem(page);
  }
  
  private void selectDot(int index) {
    // Out-of-range indices and the current index are ignored, so only one dot is ever disabled and
    // repeated calls are harmless.
    if (index < 0 || index > pageIds.length - 1 || currentDot == index)
      return;

    dots[index].setEnabled(false);
    dots[currentDot].setEnabled(true);
    currentDot = index;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // swiping past the last page several times leaves the guide
    if (position == 2 && positionOffset == 0) {
      // Position 2 with zero offset means the pager rests on the last page. Each callback in that
      // state adds one.
      overscrollCount++;
    }
    
    // Leaving happens on the fourth such callback. The listener is removed first so later scroll
    // callbacks cannot start MainActivity a second time.
    if (overscrollCount > 3) {
      pager.setOnPageChangeListener(null);
      
      Intent intent = new Intent();
      intent.setClass(this, MainActivity.class);
      this.startActivity(intent);
      this.finish();
    }
    
    // Any earlier page resets the count, so only an unbroken run at the last page counts.
    if (position < 2) {
      overscrollCount = 0;
    }
  }

  @Override
  public void onPageSelected(int position) {
    selectDot(position);
  }

  @Override
  public void onClick(View v) {
    // The tag is the Integer index set in initDots.
    int index = (Integer)v.getTag();
    goToPage(index);
    // When onPageSelected also reports this page, its selectDot call returns early because
    // currentDot already equals index.
    selectDot(index);
  }

  /**
   * Pages come from a fixed list of prebuilt views. Each view is added to the pager when
   * instantiated, removed when destroyed, and serves as its own key object.
   */
  private class GuidePagerAdapter extends PagerAdapter {

    private List<View> pageViews;

    public GuidePagerAdapter(List<View> viewsList) {
      pageViews = viewsList;
    }

    @Override
    public int getCount() {
      // A null list yields zero pages.
      return (pageViews != null ? pageViews.size() : 0);
    }
    
    @Override
    public Object instantiateItem(View container, int position) {
      ((ViewPager) container).addView(pageViews.get(position), 0);
      return pageViews.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
      ((ViewPager) container).removeView(pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override
    public Parcelable saveState() {
      // Nothing is saved, so the adapter restores no state.
      return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
      
    }

    @Override
    public void startUpdate(View container) {
      
    }

    @Override
    public void finishUpdate(View container) {
      
    }
    
  }

}
