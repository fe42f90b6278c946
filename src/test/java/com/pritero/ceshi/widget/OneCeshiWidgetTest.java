/*
 * Tests the home-screen widget through Robolectric's ShadowAppWidgetManager; each check reads
 * which one of the loading, refresh and today's-test panels shows. Failures are made by pointing
 * the system property ceshi.api.base at port 1 on loopback. Updates are triggered by creating the
 * widget, by tapping refresh, or by broadcasting CONNECTIVITY_ACTION with or without an active
 * network. Today's panel is compared with the server's own ceshi/one response.
 */
package com.pritero.ceshi.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;

import com.pritero.ceshi.R;
import com.pritero.ceshi.Screens;
import com.pritero.ceshi.activity.MainActivity;
import com.pritero.ceshi.fragment.ShownPage;

import java.net.URL;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class OneCeshiWidgetTest extends ShownPage {

    /**
     * The shadow of the app's widget manager, which creates the widgets and gives their views.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    /**
     * The view read by the last call to shown; tests read its fields only after calling shown or
     * settled.
     */
    private View widget;

    /** The one panel shown: loading, refresh or today's test. */
    private int shown(int id) {
        widget = widgets.getViewFor(id);
        // 0 means no panel found. The assert fails as soon as a second panel is visible, for
        // example if loading and refresh both show.
        int visible = 0;
        for (int panel : new int[] { R.id.loadingLl, R.id.refreshLl, R.id.oneCeshiLl }) {
            if (widget.findViewById(panel).getVisibility() == View.VISIBLE) {
                assertEquals("one panel at a time", 0, visible);
                visible = panel;
            }
        }
        return visible;
    }

    private int settled(int id) throws InterruptedException {
        // Waits 1.5 s for the update's background work before reading the panel.
        Screens.settle(1500);
        return shown(id);
    }

    @Test
    public void anUpdateShowsLoadingThenTodaysTestWhoseStartButtonOpensTheApp() throws Exception {
        int id = widgets.createWidget(OneCeshiWidget.class, R.layout.widget_oneceshi_layout);
        // Runs just one queued main-looper task, so the panel is read before the fetch completes.
        shadowOf(getMainLooper()).runOneTask();
        assertEquals(R.id.loadingLl, shown(id));

        assertEquals(R.id.oneCeshiLl, settled(id));
        // Expected values are taken from the response's data object, so the test does not depend
        // on which test is today's.
        JSONObject today = new JSONObject(new String(new URL(server.baseUrl() + "ceshi/one").openStream()
                .readAllBytes(), "UTF-8")).getJSONObject("data");
        assertEquals(today.getString("title"), text(widget, R.id.titleTv));
        // Counts show with their unit appended: a viewNum of 120 gives 120人测过.
        assertEquals(today.getInt("viewNum") + "人测过", text(widget, R.id.viewnumTv));
        assertEquals(today.getInt("commentNum") + "条评论", text(widget, R.id.commentnumTv));
        // The cover image was downloaded and set.
        assertNotNull(((ImageView) widget.findViewById(R.id.coverIv)).getDrawable());

        widget.findViewById(R.id.startBtn).performClick();
        // The start button opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailureShowsRefreshWhoseTapUpdatesAsDoesAConnectivityChangeWithANetwork() throws Exception {
        // Keeps the working base to restore later.
        String served = System.getProperty("ceshi.api.base");
        // Port 1 on loopback, so the widget's request fails.
        System.setProperty("ceshi.api.base", "http://127.0.0.1:1/");
        int id = widgets.createWidget(OneCeshiWidget.class, R.layout.widget_oneceshi_layout);
        assertEquals(R.id.refreshLl, settled(id));

        System.setProperty("ceshi.api.base", served);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the connectivity broadcast leaves the refresh panel, though the
        // base now works.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(R.id.refreshLl, settled(id));

        // The refresh tap updates with the restored base and succeeds.
        widget.findViewById(R.id.refreshLl).performClick();
        assertEquals(R.id.oneCeshiLl, settled(id));

        // Base broken again and the network back: the broadcast now runs an update, shown by the
        // panel turning from today's test to refresh.
        System.setProperty("ceshi.api.base", "http://127.0.0.1:1/");
        shadowOf(cm).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(R.id.refreshLl, settled(id));
    }

    @Test
    public void aCoverThatFailsToDownloadShowsRefresh() throws Exception {
        int id = widgets.createWidget(OneCeshiWidget.class, R.layout.widget_oneceshi_layout);
        // Lets the first update finish so it cannot overwrite the result below.
        settled(id);
        // A test whose cover URL points at port 1, wrapped in data as in a server response, is fed
        // straight to the callback.
        JSONObject test = new JSONObject().put("id", 3).put("title", "t").put("cover", "http://127.0.0.1:1/t.png");
        new WidgetDataCallback(new OneCeshiWidget(), new int[] { id }, app, AppWidgetManager.getInstance(app))
                .onSuccess(new JSONObject().put("data", test));
        // A failed cover download shows refresh even though the data arrived.
        assertEquals(R.id.refreshLl, settled(id));
    }
}
