/*
 * Runs the four tabs of the main screen. Each test builds a fresh MainActivity through main(),
 * which waits for the first server answers, and finds pages by type among the activity's support
 * fragments. The new tab is covered for paging, pull-to-refresh, keeping its rows when its view is
 * rebuilt, opening a test and the exit dialog. The ad strip is covered for autoplay, its dots and
 * the ad links. The hot tab is covered for ranking, badges and paging, and two tests cover
 * behaviour while the server is down, with and without a cached list. The discovery tab's entries
 * are covered, as is the logged-out Mine tab. Two tests change the "ceshi.api.base" system
 * property, which lasts for the whole JVM, so each sets it back to the server's base before
 * returning.
 */
package com.pritero.ceshi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritero.ceshi.CeshiApplication;
import com.pritero.ceshi.R;
import com.pritero.ceshi.Screens;
import com.pritero.ceshi.ServedTest;
import com.pritero.ceshi.activity.MainActivity;
import com.pritero.ceshi.component.FHorizontalScrollView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The four tabs of the main screen against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends ServedTest {

    private MainActivity main() throws InterruptedException {
        // setup() takes the activity through create, start and resume. The wait of 1.5 seconds
        // lets the first lists arrive before any assertion.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1500);
        return main;
    }

    /** The text of every TextView under a view, one per line. */
    static String texts(View view) {
        // Any TextView subclass, a Button for example, counts as text. Other non-group views add
        // nothing, and groups add their children depth first.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The topmost page of a type that the main screen holds. */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        T found = null;
        // Every matching fragment replaces the earlier one, so the last match in the manager's
        // list is returned, or null when there is none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                found = type.cast(fragment);
            }
        }
        return found;
    }

    /** Presses back over an open page: the page is gone and the main screen stays. */
    private static void back(MainActivity main, Class<? extends Fragment> type) throws InterruptedException {
        // Back must remove only the given page: the page is gone afterwards and the activity is
        // not finishing.
        main.onBackPressed();
        Screens.settle(300);
        assertNull(page(main, type));
        assertFalse(main.isFinishing());
    }

    /** A finger dragged down a view from its top. */
    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The finger goes down at y=10 and moves to y=60, 110 and so on up to 610, twelve moves in
        // all, one for each 50 ms of event time. It lifts at 610 after 700 ms, a drag of 600
        // pixels.
        for (int y = 60; y <= 610; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 10, 610, 0));
    }

    private static void scrollToBottom(ScrollView view) {
        view.scrollTo(0, view.getChildAt(0).getHeight());
        // Idling the main looper runs the scroll callbacks that the scroll posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newTabShowsThreeNewestThenMoreOnLoadMoreAndPullDownReloads() throws Exception {
        MainActivity main = main();
        View tab = page(main, NewListFragment.class).getView();
        LinearLayout rows = tab.findViewById(R.id.new_ceshi_layout);
        // At first only three rows are shown, the newest first, and the anxiety test is not among
        // them yet.
        assertEquals(3, rows.getChildCount());
        assertTrue(texts(rows).startsWith("你的桃花运指数\n"));
        assertFalse(texts(rows).contains("焦虑自评小测"));

        scrollToBottom(tab.findViewById(R.id.pull_listview));
        Screens.settle(1500);
        // Reaching the bottom loads ten more rows, for 13. A pull-down after that reloads ten rows
        // rather than returning to three.
        assertEquals(13, rows.getChildCount());
        assertTrue(texts(rows).contains("焦虑自评小测"));

        tab.findViewById(R.id.pull_listview).scrollTo(0, 0);
        pullDown(tab.findViewById(R.id.pull_listview));
        Screens.settle(1500);
        assertEquals(10, rows.getChildCount());

        NewListFragment newTab = page(main, NewListFragment.class);
        // Detaching and attaching the tab rebuilds its view, and the rebuilt view must still hold
        // the ten rows.
        main.getFragmentManager().beginTransaction().detach(newTab).commitNow();
        main.getFragmentManager().beginTransaction().attach(newTab).commitNow();
        rows = newTab.getView().findViewById(R.id.new_ceshi_layout);
        assertEquals(10, rows.getChildCount());

        rows.getChildAt(1).performClick();
        Screens.settle(1500);
        assertEquals("ceshi", ((CeshiApplication) main.getApplication()).peekTitle());
        assertNotNull(page(main, CeshiDetailFragment.class));

        back(main, CeshiDetailFragment.class);
        assertTrue(page(main, NewListFragment.class).getView().isShown());
        // With no page left open, back asks for confirmation in an exit dialog instead of
        // finishing the activity.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("你真的要走吗", shadowOf(exit).getMessage().toString());
    }

    @Test
    public void adsPlayOnTheirOwnTheDotsFollowAndEachAdOpensItsLink() throws Exception {
        MainActivity main = main();
        View tab = page(main, NewListFragment.class).getView();
        LinearLayout dots = tab.findViewById(R.id.dotLl);
        LinearLayout ads = tab.findViewById(R.id.ad_view);
        // The strip holds three ads.
        assertEquals(3, ads.getChildCount());

        // After 3.1 seconds the strip has moved to the second ad. Dot 1 is enabled and painted in
        // the title colour, while dots 0 and 2 are not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertTrue(dots.getChildAt(1).isEnabled());
        assertFalse(dots.getChildAt(0).isEnabled());
        assertEquals(main.getColor(R.color.title_bg), Screens.dotColor(dots.getChildAt(1)));
        assertNotEquals(main.getColor(R.color.title_bg), Screens.dotColor(dots.getChildAt(0)));
        assertNotEquals(main.getColor(R.color.title_bg), Screens.dotColor(dots.getChildAt(2)));
        FHorizontalScrollView scroller = tab.findViewById(R.id.ad_scroll_view);
        // Stopping and starting autoplay restarts the timer, and another 3.1 seconds moves on to
        // the third ad.
        scroller.stopAutoPlay();
        scroller.startAutoPlay();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertTrue(dots.getChildAt(2).isEnabled());

        // The third ad opens its link in a browser with ACTION_VIEW, while the first ad opens its
        // test inside the app.
        ads.getChildAt(2).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(server.baseUrl() + "ceshi/4", opened.getDataString());

        ads.getChildAt(0).performClick();
        Screens.settle(1500);
        assertEquals("森林迷路测试",
                ((CeshiApplication) main.getApplication()).getCurrent().getTitle());
        assertNotNull(page(main, CeshiDetailFragment.class));
    }

    @Test
    public void hotTabRanksByViewsWithBadgesAndLoadsTheNextPage() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.hot_ll).performClick();
        ListView list = page(main, HotFragment.class).getView().findViewById(R.id.hot_listview);
        HotFragment hot = page(main, HotFragment.class);
        // A page holds ten tests ranked by views.
        assertEquals(10, hot.items.size());
        assertEquals("测测你的性格色彩", hot.items.get(0).getTitle());
        assertEquals("你的恋爱类型是什么", hot.items.get(1).getTitle());
        // The third row still shows the rank badge and the fourth does not.
        assertEquals(View.VISIBLE, hot.adapter.getView(2, null, list).findViewById(R.id.index_image).getVisibility());
        assertEquals(View.GONE, hot.adapter.getView(3, null, list).findViewById(R.id.index_image).getVisibility());

        // The list has a header at position 0, so the first item sits at position 1.
        assertEquals(hot.items.get(0), list.getItemAtPosition(1));

        // The footer is the adapter's last view, and each click on it loads the next page. It goes
        // from ten to 16 items, then gives the no-more-data toast. After a pull-down resets the
        // list to ten, it loads up to 16 again.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.performClick();
        Screens.settle(1500);
        assertEquals(16, hot.items.size());
        footer.performClick();
        Screens.settle(1500);
        assertEquals("已经没有数据了", ShadowToast.getTextOfLatestToast());
        pullDown(list);
        Screens.settle(1500);
        assertEquals(10, hot.items.size());
        footer.performClick();
        Screens.settle(1500);
        assertEquals(16, hot.items.size());

        // Position 2 maps to item 1 because of the header, which opens the second-ranked test.
        list.performItemClick(null, 2, 0);
        Screens.settle(1500);
        assertEquals("你的恋爱类型是什么",
                ((CeshiApplication) main.getApplication()).getCurrent().getTitle());
        assertNotNull(page(main, CeshiDetailFragment.class));
    }

    @Test
    public void aCachedListShowsWhileTheServerIsDown() throws Exception {
        main();
        String up = server.baseUrl();
        // The base is changed only after the first activity has loaded from the server, and the
        // static quizzes list is emptied. The second activity's lists must therefore come from a
        // cache other than that field.
        System.setProperty("ceshi.api.base", "http://127.0.0.1:1/");
        NewListFragment.quizzes.clear();

        MainActivity main = main();
        main.findViewById(R.id.hot_ll).performClick();
        View tab = page(main, NewListFragment.class).getView();
        assertTrue(texts(tab.findViewById(R.id.new_ceshi_layout)).startsWith("你的桃花运指数\n"));
        assertEquals(10, page(main, HotFragment.class).items.size());
        System.setProperty("ceshi.api.base", up);
    }

    @Test
    public void withNothingCachedAndTheServerDownTheNoDataViewRetriesOnATap() throws Exception {
        // Here the base points at a port where nothing answers before anything has been loaded, so
        // the new tab shows its no-data view.
        System.setProperty("ceshi.api.base", "http://127.0.0.1:1/");
        MainActivity main = main();
        View tab = page(main, NewListFragment.class).getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.page_no_data).getVisibility());

        System.setProperty("ceshi.api.base", server.baseUrl());
        // Tapping the no-data text retries against the restored base and brings back the three
        // newest rows.
        tab.findViewById(R.id.no_data_text).performClick();
        Screens.settle(1500);
        assertEquals(View.GONE, tab.findViewById(R.id.page_no_data).getVisibility());
        assertEquals(3, ((LinearLayout) tab.findViewById(R.id.new_ceshi_layout)).getChildCount());
    }

    @Test
    public void discoveryOpensCategoriesFunAppsAndItsRecommendedTests() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.discovery_ll).performClick();
        View tab = page(main, DiscoveryFragment.class).getView();
        // The discovery tab has its own strip of two ads, and its recommendations include the
        // newest test.
        assertEquals(2, ((LinearLayout) tab.findViewById(R.id.ad_view_dis)).getChildCount());
        assertTrue(texts(tab.findViewById(R.id.recommend1)).contains("你的桃花运指数"));

        // The character category opens a list titled with that category and sets the application's
        // category id to 2.
        tab.findViewById(R.id.character_test).performClick();
        Screens.settle(1500);
        CeshiListFragment list = page(main, CeshiListFragment.class);
        assertEquals("性格测试", list.titleView.getText().toString());
        assertEquals(2, list.application.getCategoryId());
        back(main, CeshiListFragment.class);

        tab.findViewById(R.id.fun_app).performClick();
        Screens.settle(1500);
        assertNotNull(page(main, RecommendedAppsFragment.class));
        back(main, RecommendedAppsFragment.class);

        tab.findViewById(R.id.recommend4).performClick();
        Screens.settle(1500);
        assertNotNull(page(main, CeshiDetailFragment.class));
    }

    @Test
    public void mineLoggedOutOffersLoginRegisterAndSettings() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.mine_ll).performClick();
        View tab = page(main, UserFragment.class).getView();
        // While logged out, the Mine tab shows its logged-out layout. Its login, register and
        // settings buttons each open their page, and back closes it again.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.logout_layout).getVisibility());

        tab.findViewById(R.id.login_btn).performClick();
        Screens.settle(300);
        assertNotNull(page(main, LoginFragment.class));
        back(main, LoginFragment.class);
        tab.findViewById(R.id.regist_btn).performClick();
        Screens.settle(300);
        assertNotNull(page(main, RegisterFragment.class));
        back(main, RegisterFragment.class);
        tab.findViewById(R.id.setting_btn_unlogin).performClick();
        Screens.settle(300);
        assertNotNull(page(main, SettingFragment.class));
    }
}
