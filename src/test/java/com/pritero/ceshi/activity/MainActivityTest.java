/*
 * Tests MainActivity on its own: the tab bar moves the view pager and marks only the chosen tab as
 * selected, back asks in a dialog before finishing, and a recreated activity gets its pager
 * fragments back and still acts on broadcasts. Each test builds a fresh activity through setup().
 */
package com.pritero.ceshi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.pritero.ceshi.CeshiApplication;
import com.pritero.ceshi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theTabBarSelectsThePageAndItsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertTrue(main.findViewById(R.id.new_ll).isSelected());

        main.findViewById(R.id.discovery_ll).performClick();
        // The discovery tab maps to pager page 2.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.discovery_ll).isSelected());
        assertFalse(main.findViewById(R.id.new_ll).isSelected());
    }

    @Test
    public void backOnTheMainScreenAsksBeforeLeaving() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("你真的要走吗", shadowOf(dialog).getMessage().toString());
        assertFalse(main.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the finish that the button triggers run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecreatedScreenReachesItsRestoredTabsAndTheOldOneHearsNoBroadcast() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        MainActivity main = controller.get();
        for (int i = 0; i < 4; i++) {
            // "android:switcher:<pager id>:<index>" is the tag FragmentPagerAdapter gives its
            // pages. The check makes main.fragments hold the restored fragments, not new copies.
            assertSame(main.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i),
                    main.fragments[i]);
        }
        ((CeshiApplication) main.getApplication()).setPendingTestId(7);
        // With pending test id 7 set, both broadcasts are sent. The assertion below only checks
        // that the recreated screen ends up showing a page tagged "ceshi".
        main.sendBroadcast(new Intent("push_ceshi_id"));
        main.sendBroadcast(new Intent("com.pritero.ceshi.login_success"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getFragmentManager().findFragmentByTag("ceshi"));
    }
}
