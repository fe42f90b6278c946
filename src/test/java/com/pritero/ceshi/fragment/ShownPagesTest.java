/*
 * Shows pages and adapters directly through ShownPage's helpers and checks what each one opens or
 * displays. The cases cover the home page's modules and recommended apps, the no-network dialog
 * and recovery, and the four-tab main page. They also cover the signed-out page and the discovery
 * and ad adapters laid out in a real ListView. Each test starts the main activity first, then
 * reads the top page by its title after each tap.
 */
package com.pritero.ceshi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.pritero.ceshi.R;
import com.pritero.ceshi.Screens;
import com.pritero.ceshi.adapter.AdPageAdapter;
import com.pritero.ceshi.adapter.DiscoveryAdapter;
import com.pritero.ceshi.model.AdItem;
import com.pritero.ceshi.model.TestInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The pages nothing in the app starts (home, recommended apps, the four-tab page, the signed-out
 * and mine pages) and the adapters nothing uses, as a caller would show them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShownPagesTest extends ShownPage {

    @Test
    public void todaysTestModulesAppsAvatarAndSettingsOpenTheirPages() throws Exception {
        startMain();
        View home = show(new HomeFragment(), "home");
        // The today's-test title opens a detail page, and its text carries the current test's
        // title.
        click(home, R.id.page_main_one_ceshi_title);
        assertTrue(top() instanceof CeshiDetailFragment);
        assertEquals("今日推荐：" + app.getCurrent().getTitle() + " >", text(home, R.id.page_main_one_ceshi_title));

        // The six module buttons open lists in this order, each getting its title and its index
        // here as categoryId, from 0 to 5.
        int[] modules = { R.id.page_main_recommend, R.id.page_main_love, R.id.page_main_character,
                R.id.page_main_ability, R.id.page_main_vip, R.id.page_main_pro };
        String[] titles = { "推荐测试", "爱情测试", "性格测试", "能力测试", "会员测试", "专业测试" };
        for (int i = 0; i < modules.length; i++) {
            click(home, modules[i]);
            assertEquals(titles[i], top().getArguments().getString("title"));
            assertEquals(i, top().getArguments().getInt("categoryId"));
        }

        // The new-apps marker stays until the recommended apps page is opened once. A freshly
        // shown home then keeps it gone, so the seen state outlives the page.
        assertTrue(home.findViewById(R.id.page_main_newa).isShown());
        click(home, R.id.page_main_rmdapp);
        Screens.settle(1500);
        assertTrue(!home.findViewById(R.id.page_main_newa).isShown());
        ListView apps = top().getView().findViewById(R.id.page_rmdapp_listview);
        assertEquals(3, apps.getCount());
        // getView is called directly so the second row can be read without a layout; tapping that
        // row opens its link, which here is the test server's base URL.
        View row = apps.getAdapter().getView(1, null, apps);
        assertEquals("星座运势", text(row, R.id.view_rmdapp_item_title));
        apps.performItemClick(row, 1, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(server.baseUrl(), open.getDataString());
        assertEquals(View.GONE, show(new HomeFragment(), "home").findViewById(R.id.page_main_newa).getVisibility());

        // avatar and settings send a guest to login; settings open for a user
        click(home, R.id.page_main_avatar);
        assertEquals("login", app.peekTitle());
        click(home, R.id.page_main_setting);
        assertEquals("login", app.peekTitle());

        // A user JSON in preferences is enough for a newly shown home to count as logged in, so
        // its settings button opens settings directly.
        app.getPrefs().edit().putString("user", "{\"id\":1,\"nickname\":\"测试小编\"}").commit();
        click(show(new HomeFragment(), "home"), R.id.page_main_setting);
        assertEquals("setting", app.peekTitle());
    }

    @Test
    public void withoutANetworkItAsksForSettingsOrQuitAndLoadsWhenOneComes() throws Exception {
        startMain();
        // The active network is saved so it can be restored. With none, the home page shows a
        // dialog that cannot be cancelled and keeps its placeholder title.
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        View home = show(new HomeFragment(), "home");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(main.getString(R.string.networkinvalid), shadowOf(dialog).getMessage().toString());
        assertTrue(!shadowOf(dialog).isCancelable());
        assertEquals("今日推荐测试", text(home, R.id.page_main_one_ceshi_title));

        // Positive opens the wireless settings. Once a network is back, the connectivity broadcast
        // makes the page load, and the title gains its today's-test prefix.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(100);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(cm).setActiveNetworkInfo(network);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.settle(1500);
        assertTrue(text(home, R.id.page_main_one_ceshi_title).startsWith("今日推荐："));

        shadowOf(cm).setActiveNetworkInfo(null);
        show(new HomeFragment(), "home");
        // Neutral on the same dialog finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Screens.settle(100);
        assertTrue(main.isFinishing());
    }

    /**
     * Measures and lays the list out at 720 by 4000 pixels so it creates a child view per visible
     * row; without a layout getChildCount stays 0 and no row could be read.
     */
    private ListView listOf(BaseAdapter adapter) {
        ListView list = new ListView(main);
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }


    @Test
    public void mainFragmentsTabsSelectTheirPage() throws Exception {
        startMain();
        View page = show(new MainFragment(), "main");
        // The new tab starts selected; tapping mine moves the pager to page 3 and moves the
        // selection with it.
        assertTrue(page.findViewById(R.id.new_ll).isSelected());
        click(page, R.id.mine_ll);
        assertEquals(3, ((ViewPager) page.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(page.findViewById(R.id.mine_ll).isSelected() && !page.findViewById(R.id.new_ll).isSelected());
    }

    @Test
    public void theSignedOutPageOpensLoginRegisterAndForAGuestLoginFromSettings() throws Exception {
        startMain();
        View page = show(new UserUnloginFragment(), "unlogin");
        // The header height is the page width divided by 2.5, cut to an int, so a 720-pixel page
        // gives 288.
        assertEquals((int) (page.getWidth() / 2.5), page.findViewById(R.id.user_bg).getHeight());
        // For a guest the settings button opens login, just as the login button does.
        int[] buttons = { R.id.login_btn, R.id.regist_btn, R.id.setting_btn };
        String[] opened = { "login", "register", "login" };
        for (int i = 0; i < buttons.length; i++) {
            click(page, buttons[i]);
            assertEquals(opened[i], app.peekTitle());
        }
        assertTrue(show(new MineFragment(), "mine").isShown());
    }

    @Test
    public void theAdaptersListAdsCategoriesAndEveryTest() throws Exception {
        startMain();
        List<TestInfo> tests = new ArrayList<TestInfo>(NewListFragment.quizzes);
        List<AdItem> ads = new ArrayList<AdItem>();
        // Two ads built from JSON, each pointing at a test by id with a cover on the test server.
        for (String id : new String[] { "7", "14" }) {
            AdItem ad = new AdItem();
            ad.parseJson(new JSONObject().put("type", "ceshi").put("value", id).put("cover", server.baseUrl() + "img/ad.png"));
            ads.add(ad);
        }
        ListView list = listOf(new DiscoveryAdapter(main, tests, ads, newTab));
        // The discovery list holds the ad header, then a category row with no item behind it, then
        // one row per test, so test i sits at position 2 + i. The header shows one dot per ad.
        assertEquals(2 + tests.size(), list.getChildCount());
        assertNull(list.getItemAtPosition(1));
        assertEquals(2, ((ViewGroup) list.getChildAt(0).findViewById(R.id.dotLl)).getChildCount());
        for (int i = 0; i < tests.size(); i++) {
            View row = list.getChildAt(2 + i);
            assertEquals(tests.get(i).getTitle(), text(row, R.id.test_title));
            assertEquals(tests.get(i).getViewText(), text(row, R.id.tested_count));
        }
        // The category row's love-test button opens that category's list.
        click(list.getChildAt(1), R.id.love_test);
        assertEquals("爱情测试", top().getArguments().getString("title"));

        // The ad pager adapter gives the ad scroller as page 0 and the new-tests layout as page 1.
        ListView pages = listOf(new AdPageAdapter(main));
        assertTrue(pages.getChildAt(0).findViewById(R.id.ad_scroll_view) != null);
        assertTrue(pages.getChildAt(1).findViewById(R.id.new_ceshi_layout) != null);
    }
}
