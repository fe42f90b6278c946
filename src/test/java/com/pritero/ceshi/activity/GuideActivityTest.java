/*
 * Checks the guide's pager and its row of dots. A swipe or a dot tap moves the pager, the current
 * page's dot is disabled and drawn in title_bg, the other dots stay enabled, and one drag past the
 * last page starts MainActivity and finishes the guide. swipeLeft fakes the drag with raw touch
 * events, so it relies on the pager having a size after setup().
 */
package com.pritero.ceshi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.pritero.ceshi.R;
import com.pritero.ceshi.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /** A drag from right to left across the pager: down, four moves, up. */
    private static void swipeLeft(ViewPager pager) {
        // Every event shares the down time t. The moves come at 10 ms steps, and the up at t + 50.
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        float x = pager.getWidth() * 0.9f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Four steps of 20% each take x from 90% to 10% of the width. For example, at a width
            // of 1000 it goes 900, 700, 500, 300, 100.
            x -= pager.getWidth() * 0.2f;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void dotsFollowThePageAndOneDragPastTheLastOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.page_guide_viewpager);
        LinearLayout dots = guide.findViewById(R.id.page_guide_mLlDot);

        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(dots.getChildAt(0).isEnabled());
        assertFalse(dots.getChildAt(1).isEnabled());
        assertEquals(guide.getColor(R.color.title_bg), Screens.dotColor(dots.getChildAt(1)));
        assertNotEquals(guide.getColor(R.color.title_bg), Screens.dotColor(dots.getChildAt(0)));

        dots.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(dots.getChildAt(2).isEnabled());
        assertTrue(dots.getChildAt(1).isEnabled());

        // This returns to page 1, so the next swipe reaches the last page, and the swipe after
        // that is the drag past it.
        dots.getChildAt(1).performClick();
        swipeLeft(pager);
        assertEquals(2, pager.getCurrentItem());
        // Arriving on the last page by a swipe must not start anything yet.
        assertNull(shadowOf(guide).getNextStartedActivity());
        swipeLeft(pager);
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
