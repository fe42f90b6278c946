package com.pritero.ceshi;

import android.app.Activity;
import android.content.Intent;

import com.pritero.ceshi.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/**
 * Starts the app as a tap on its launcher icon would, twice (the first run and a later one), and
 * leaves a screenshot of each screen reached under target/screens/, the main screen's four tabs
 * among them, with the server replacement running. Run it with the README's
 * start command; the test run leaves it out, as its name ends in no "Test".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("ceshi.api.base", server.baseUrl());
        try {
            launch("1-splash", "2-guide");
            Activity main = launch("3-splash", "4-main");
            int[] tabs = { R.id.hot_ll, R.id.discovery_ll, R.id.mine_ll };
            for (int i = 0; i < tabs.length; i++) {
                main.findViewById(tabs[i]).performClick();
                Screens.settle(1500);
                Screens.shot(main, "5-tab" + (i + 2));
            }
        } finally {
            server.stop();
        }
    }

    private Activity launch(String splashName, String nextName) throws Exception {
        Intent tap = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LauncherActivity.class);
        Activity splash = Screens.start(tap);
        Screens.shot(splash, splashName);
        Intent next = Screens.nextStarted(5000);
        Activity screen = Screens.start(next);
        Screens.settle(2000);
        Screens.shot(screen, nextName);
        return screen;
    }
}
