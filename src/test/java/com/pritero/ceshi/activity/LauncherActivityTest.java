/*
 * Starts LauncherActivity twice in one test, so the second start sees what the first one left
 * behind. The first start leads to GuideActivity, the second to MainActivity, and across both
 * exactly one install-shortcut broadcast is sent. Screens.nextStarted runs the main looper for up
 * to 5 s for each start, so a start posted for later is still caught.
 */
package com.pritero.ceshi.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pritero.ceshi.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void firstLaunchShowsGuideLaterOnesMainAndTheShortcutIsSentOnce() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertEquals(GuideActivity.class.getName(), Screens.nextStarted(5000).getComponent().getClassName());

        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(5000).getComponent().getClassName());

        // The shadow application keeps every broadcast sent during the test, so this count covers
        // both launches.
        int shortcuts = 0;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction())) {
                shortcuts++;
            }
        }
        assertEquals(1, shortcuts);
    }
}
