/*
 * Covers two entry points: XG push clicks and WeChat requests. pushClick builds the intent a
 * clicked push brings, with the clicked flag, a title and custom JSON content. The XG receiver or
 * the launcher reads an integer id from that content and stores it as the app's pending test id,
 * and main then opens that test. Content without a usable id leaves the pending id at 0.
 * WxReceiver shows a toast only for WeChat's get-message and show-message commands.
 */
package com.pritero.ceshi.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.Intent;

import com.pritero.ceshi.R;
import com.pritero.ceshi.Screens;
import com.pritero.ceshi.activity.LauncherActivity;
import com.pritero.ceshi.fragment.ShownPage;
import com.pritero.ceshi.wxapi.WXEntryActivity;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.mm.sdk.constants.ConstantsAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushAndWeChatTest extends ShownPage {

    /**
     * The launcher intent a clicked push carries; a null content is put as a null extra.
     */
    private Intent pushClick(String customContent) {
        return new Intent(app, LauncherActivity.class).putExtra(XGPushClickedResult.EXTRA_CLICKED, true)
                .putExtra(XGPushClickedResult.EXTRA_TITLE, "今日推荐")
                .putExtra(XGPushClickedResult.EXTRA_CUSTOM_CONTENT, customContent);
    }

    @Test
    public void aClickWithAnIdIsStoredAndBroadcastAndMainOpensThatTest() throws Exception {
        startMain();
        new XGMessageReceiver().onReceive(app, pushClick("{\"id\": 7}"));
        Screens.settle(1500);
        // The id 7 from the content is kept as the pending test id.
        assertEquals(7, app.getPendingTestId());
        // The receiver also sends one broadcast with action push_ceshi_id.
        assertEquals("push_ceshi_id", shadowOf(app).getBroadcastIntents().get(0).getAction());
        // After 1.5 s the top page of the running main screen is test 7, titled as the server has
        // it.
        assertEquals("森林迷路测试", text(top().getView(), R.id.page_ceshi_title));
    }

    @Test
    public void aClickWithoutAUsableIdDoesNothing() {
        // No content, empty text, an object without id, a null id, a string id and a JSON array:
        // none yields an id, so nothing is stored or broadcast.
        for (String content : new String[] { null, "", "{}", "{\"id\": null}", "{\"id\": \"seven\"}", "[7]" }) {
            new XGMessageReceiver().onReceive(app, pushClick(content));
        }
        assertEquals(0, app.getPendingTestId());
        assertEquals(0, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void theLauncherOpenedByAClickStoresItAndMainOpensThatTest() throws Exception {
        app.getPrefs().edit().putInt("launchTime", 1).commit();
        // Starting the launcher with a push intent records its title and id before main starts.
        Robolectric.buildActivity(LauncherActivity.class, pushClick("{\"id\": 7}")).setup();
        assertTrue(app.hasPushMessage());
        assertEquals("今日推荐", app.getPushMessage());
        assertEquals(7, app.getPendingTestId());
        // The activity the launcher asked for next is started, so that its opening of test 7 can
        // be read.
        main = Screens.start(Screens.nextStarted(5000));
        Screens.settle(1500);
        assertEquals("森林迷路测试", text(top().getView(), R.id.page_ceshi_title));

        // A later push with an unusable id resets the pending id to 0 rather than keeping 7.
        Robolectric.buildActivity(LauncherActivity.class, pushClick("{\"id\": \"seven\"}")).setup();
        assertEquals(0, app.getPendingTestId());
    }

    private void wx(Intent intent) {
        new WxReceiver().onReceive(app, intent);
    }

    @Test
    public void weChatsTwoRequestTypesShowTheirToastsAndItsEntryScreenStarts() {
        wx(new Intent().putExtra(ConstantsAPI.EXTRA_COMMAND_TYPE, ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX));
        assertEquals("get message from wx, processed here", getTextOfLatestToast());
        wx(new Intent().putExtra(ConstantsAPI.EXTRA_COMMAND_TYPE, ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX));
        assertEquals("show message from wx, processed here", getTextOfLatestToast());
        // Another command type and no type at all show no toast, so the count stays at the two
        // above.
        wx(new Intent().putExtra(ConstantsAPI.EXTRA_COMMAND_TYPE, 1));
        wx(new Intent());
        assertEquals(2, ShadowToast.shownToastCount());
        // The WeChat entry screen finishes as soon as it is set up.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
