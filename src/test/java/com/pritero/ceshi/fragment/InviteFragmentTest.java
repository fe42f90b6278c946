/*
 * Drives the invite page on each of its channels. open() restarts the main screen, shows the
 * invite page and presses one channel button, and it sets the page field that every other helper
 * reads. WeChat hands the share text and link to a send intent and the share service. Sina has to
 * be bound through a sign-in whose uid and token end up in the "snsToken" preference; its friends
 * can then be searched and picked, and a single status is posted with one comment per picked
 * friend. Contacts are read from a provider the test registers and sent by SMS. The Sina account
 * given to UMServiceFactory is cleared after each test.
 */
package com.pritero.ceshi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.pritero.ceshi.R;
import com.pritero.ceshi.Screens;
import com.pritero.ceshi.model.Invitee;
import com.pritero.ceshi.model.TestInfo;
import com.umeng.socialize.a.a_2;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.media.BaseShareContent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteFragmentTest extends ShownPage {

    /**
     * The invite page's root view; it is set only by open().
     */
    private View page;

    @After
    public void forgetAccount() {
        // UMServiceFactory keeps the account through static calls, so a bound account would
        // otherwise carry into the next test.
        UMServiceFactory.setAccount(SHARE_MEDIA.SINA, null);
    }

    private void open(int channel) throws Exception {
        startMain();
        page = showInvite();
        click(page, channel);
    }

    /**
     * isShown is true only when the view and all of its ancestors are visible, so hidden panels
     * count as not shown.
     */
    private boolean shown(int id) {
        return page.findViewById(id).isShown();
    }

    private void search(int input, int button, String text) {
        ((EditText) page.findViewById(input)).setText(text);
        click(page, button);
    }

    /**
     * Counts the picks over the fragment's full friend list, not only the rows a search leaves
     * visible.
     */
    private int chosen() {
        int n = 0;
        for (Invitee friend : ((InviteFragment) top()).sinaAllFriends) {
            n += friend.getEnabled() ? 1 : 0;
        }
        return n;
    }

    private static void tap(ListView list, int row) {
        // Builds the row view from the adapter and clicks that position. These positions start at
        // 0 with no header row.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
    }

    @Test
    public void weixinSharesTheInviteTextTitleCoverAndShareLink() throws Exception {
        open(R.id.page_invitation_weixinbtn);
        TestInfo test = app.getCurrent();

        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The send intent carries the share text, a newline, and the test's absolute URL with
        // "?share=1".
        assertEquals(test.buildShareText() + "\n" + test.getAbsoluteUrl() + "?share=1",
                sent.getStringExtra(Intent.EXTRA_TEXT));
        BaseShareContent content = UMServiceFactory.getUMSocialService("com.pritero.ceshi").getShareContent(SHARE_MEDIA.WEIXIN);
        assertEquals(test.getTitle(), content.getTitle());
        assertEquals(test.getCover() + "!120x120", content.getImage().getUrl());
    }

    @Test
    public void sinaBindsThroughSignInThenSearchClearsPicksCheckAllAndTapsPickAndInvitePostsPerFriend() throws Exception {
        open(R.id.page_invitation_mRdoBtnSina);
        // Before binding, the bind panel is shown and pressing invite only brings the bind-first
        // toast.
        assertTrue(shown(R.id.page_invitation_bind));
        click(page, R.id.page_login_login);
        assertEquals("请先绑定新浪账号", getTextOfLatestToast());
        Bundle account = new Bundle();
        account.putString("uid", "1900000001");
        account.putString("access_token", "weibo-token");
        UMServiceFactory.setAccount(SHARE_MEDIA.SINA, account);
        click(page, R.id.page_invitation_bindBtn);
        Screens.settle(1500);
        // The stored value must read token;digits;uid, the middle part matching any run of digits.
        assertTrue(app.getPrefs().getString("snsToken", "").matches("weibo-token;\\d+;1900000001"));
        assertTrue(shown(R.id.page_invitation_sinaFriends) && !shown(R.id.page_invitation_bind));
        ListView list = page.findViewById(R.id.page_invitation_sinaFriendList);
        // The six friends are listed, and pressing invite with none picked gives the
        // choose-friends toast.
        assertEquals(6, list.getCount());
        click(page, R.id.page_login_login);
        assertEquals("请选择邀请好友", getTextOfLatestToast());

        // Check-all picks all six. A search for "小" narrows the list to two rows and drops every
        // pick. Two presses of check-all then leave those two picked. Clearing the search shows
        // six rows again with no picks.
        click(page, R.id.page_invitation_sinaCheckAll);
        assertEquals(6, chosen());
        search(R.id.page_invitation_sinaSearch, R.id.page_invitation_sinaSearchBtn, "小");
        assertEquals(2, list.getCount());
        assertEquals(0, chosen());
        click(page, R.id.page_invitation_sinaCheckAll);
        click(page, R.id.page_invitation_sinaCheckAll);
        assertEquals(2, chosen());
        search(R.id.page_invitation_sinaSearch, R.id.page_invitation_sinaSearchBtn, "");
        assertEquals(6, list.getCount());
        assertEquals(0, chosen());

        // Picking rows 1 and 3 and inviting posts a single status with the share text and clears
        // the picks.
        tap(list, 1);
        tap(list, 3);
        click(page, R.id.page_login_login);
        Screens.settle(1500);
        assertEquals("邀请成功", getTextOfLatestToast());
        assertEquals(0, chosen());
        JSONArray statuses = server.weiboStatuses();
        assertEquals(1, statuses.length());
        JSONObject status = statuses.getJSONObject(0);
        assertEquals(app.getCurrent().buildShareText(), status.getString("text"));
        JSONArray comments = status.getJSONArray("comments");
        // The status carries one comment per picked friend, each mentioning that friend.
        assertEquals(2, comments.length());
        // the two messages go out at once, so they may arrive in either order
        String both = comments.getJSONObject(0).getString("text") + "\n" + comments.getJSONObject(1).getString("text");
        // The (?s) flag lets the dots run across the line break joining the two comment texts.
        assertTrue(both.matches("(?s)(@爱笑的小红 .*\n@晴天娃娃 .*|@晴天娃娃 .*\n@爱笑的小红 .*)"));
    }

    @Test
    public void aSinaSignInWithoutUidOrTokenAnAuthErrorAndAnInviteReplyWithoutMidEndTheirLoading() throws Exception {
        open(R.id.page_invitation_mRdoBtnSina);
        InviteFragment invite = (InviteFragment) top();
        Bundle account = new Bundle();
        account.putString("access_token", "weibo-token");
        // The first pass binds with a token but no uid. The pass then removes the token and adds a
        // uid, so the second pass binds with a uid but no token. Both passes must fail with the
        // auth-failed toast and leave no loading indicator.
        for (String key : new String[] { "access_token", "uid" }) {
            UMServiceFactory.setAccount(SHARE_MEDIA.SINA, account);
            click(page, R.id.page_invitation_bindBtn);
            Screens.settle(300);
            assertEquals("授权失败", getTextOfLatestToast());
            assertFalse(Screens.loading());
            account.remove(key);
            account.putString("uid", "1900000001");
        }
        // After both failed binds, nothing has been stored under "snsToken".
        assertEquals("", app.getPrefs().getString("snsToken", ""));

        // The page's sign-in listener is driven directly with a SINA error, and it too must end
        // with the auth-failed toast and no loading indicator.
        AuthListener auth = new AuthListener(invite);
        auth.b(SHARE_MEDIA.SINA);
        auth.a(new a_2("denied"), SHARE_MEDIA.SINA);
        assertEquals("授权失败", getTextOfLatestToast());
        assertFalse(Screens.loading());

        // An invite reply with an empty JSON object, which has no mid, must be reported as a
        // failed invite and must end the loading started by onStart.
        InviteCallback reply = new InviteCallback(invite, new ArrayList(), app.getCurrent());
        reply.onStart();
        reply.onSuccess(new JSONObject());
        assertEquals("邀请失败", getTextOfLatestToast());
        assertFalse(Screens.loading());
    }

    @Test
    public void contactsAreListedSearchedPickedAndTextedBySms() throws Exception {
        // The test's Contacts provider is registered under the system contacts authority, so the
        // page reads its three contacts.
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        open(R.id.page_invitation_mRdoBtnContact);
        ListView list = page.findViewById(R.id.page_invitation_contactList);
        assertEquals(3, list.getCount());
        click(page, R.id.page_login_login);
        assertEquals("请选择邀请好友", getTextOfLatestToast());

        // Searching for "张" leaves two contacts. Check-all picks both, and tapping row 0 drops
        // one, so the SMS goes to the single remaining number, followed by a semicolon.
        search(R.id.page_invitation_contactSearch, R.id.page_invitation_contactSearchBtn, "张");
        assertEquals(2, list.getCount());
        click(page, R.id.page_invitation_contactCheckAll);
        tap(list, 0);
        click(page, R.id.page_login_login);

        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000003;", sms.getDataString());
        // The SMS body is the test's share text.
        assertEquals(app.getCurrent().buildShareText(), sms.getStringExtra("sms_body"));
    }
}
