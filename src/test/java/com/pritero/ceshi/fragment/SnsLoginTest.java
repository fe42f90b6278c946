/*
 * Drives third-party login from the login page under Robolectric: account(platform, open id, name)
 * sets up the platform's answer, a click on that platform's button runs the flow, and the
 * assertions read the logged-in user, which tagged pages are still shown, and the messages. A
 * known open id logs straight in and an unknown one opens the binding page. A cancel, an empty
 * uid, a missing name or an auth error leaves nobody logged in.
 */
package com.pritero.ceshi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.View;

import com.pritero.ceshi.R;
import com.pritero.ceshi.Screens;
import com.umeng.socialize.a.a_2;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SnsLoginTest extends AccountPages {

    @Test
    public void anOpenIdTheServerKnowsLogsIn() throws Exception {
        account(SHARE_MEDIA.SINA, "1900000001", "达人微博");
        click(openLogin(), R.id.page_sns_sinalogin);
        // The nickname comes from the server's user for this open id, not from the platform name
        // passed to account.
        assertEquals("心理达人", app().getLoginUser().getNickname());
        // A successful login removes the login page.
        assertNull(page("login"));
    }

    @Test
    public void anUnknownOpenIdOpensBindingWhoseFormRegistersWithIt() throws Exception {
        account(SHARE_MEDIA.QZONE, "qq-42", "小Q");
        click(openLogin(), R.id.page_sns_qqlogin);
        assertNull(page("login"));
        View bind = page("snsnew");
        // The binding form starts with the platform's display name as its nickname.
        assertEquals("小Q", text(bind, R.id.page_bind_nickname));

        type(bind, R.id.page_bind_username, "q@example.com");
        type(bind, R.id.page_bind_password, "abcdef");
        click(bind, R.id.done_btn);
        assertEquals("小Q", app().getLoginUser().getNickname());
        // The registered user carries the QQ open id from the platform.
        assertEquals("qq-42", app().getLoginUser().getQqOpenid());
        assertNull(page("snsnew"));
    }

    @Test
    public void theBindFormsFirstFailingRuleWinsThenTheServersErrors() throws Exception {
        // An empty platform name leaves the nickname field empty at first.
        account(SHARE_MEDIA.RENREN, "rr-7", "");
        click(openLogin(), R.id.page_sns_renrenlogin);
        View bind = page("snsnew");
        // Each row is nickname, email, password and expected message. Each row fixes the field the
        // one before it failed on, so the message shows that the nickname rules are checked first,
        // then email, then password. A blank nickname counts as none. The server's errors for a
        // valid form come one per line, each ending in CRLF.
        String[][] cases = {
            { " ", "", "", "请输入昵称" },
            { "a", "", "", "昵称长度为2-20" },
            { "ab", "", "", "请输入邮箱" },
            { "ab", "ab", "", "邮箱格式不正确" },
            { "ab", "a@b.cn", "", "请输入密码" },
            { "ab", "a@b.cn", "abc", "密码格式为4-20个字符" },
            { "心理达人", "daren@example.com", "abcdef", "昵称已被注册\r\n邮箱已被注册\r\n" },
        };
        // The same binding page is reused for every row, with all three fields retyped, and its
        // message is replaced on each submit.
        for (String[] c : cases) {
            type(bind, R.id.page_bind_nickname, c[0]);
            type(bind, R.id.page_bind_username, c[1]);
            type(bind, R.id.page_bind_password, c[2]);
            click(bind, R.id.done_btn);
            assertEquals(c[3], text(bind, R.id.page_login_msg));
        }
        // No row registers a user, not even the valid one.
        assertNull(app().getLoginUser());
    }

    @Test
    public void aCancelOrAnEmptyUidLogsNobodyIn() throws Exception {
        View login = openLogin();
        // With no account set up, the click ends without leaving the loading indicator on.
        click(login, R.id.page_sns_qqlogin);
        assertFalse(Screens.loading());

        account(SHARE_MEDIA.QZONE, "", "小Q");
        // click returns the message the flow shows; an empty uid counts as an authorization
        // failure.
        assertEquals("授权失败", click(login, R.id.page_sns_qqlogin));
        assertNull(app().getLoginUser());
        // The user stays on the login page and no binding page opens.
        assertNotNull(page("login"));
        assertNull(page("snsnew"));
    }

    @Test
    public void aPlatformWithoutANameOrAnAuthErrorEndsTheLoadingWithAToast() throws Exception {
        View login = openLogin();
        // The platform's values hold a uid but no name.
        Bundle values = new Bundle();
        values.putString("uid", "qq-9");
        UMServiceFactory.setAccount(SHARE_MEDIA.QZONE, values);
        assertEquals("第三方平台无返回信息，无法进行绑定。", click(login, R.id.page_sns_qqlogin));
        assertFalse(Screens.loading());

        // The listener is built directly for the login page with the platform key qq, then its b
        // and a are called with QZONE, a taking an a_2 made from null.
        ThirdPartyAuthListener auth = new ThirdPartyAuthListener((BaseFragment) main.getFragmentManager()
                .findFragmentByTag("login"), "qq", null);
        auth.b(SHARE_MEDIA.QZONE);
        auth.a(new a_2(null), SHARE_MEDIA.QZONE);
        // The outcome is read from the latest toast, since these calls do not go through click.
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.loading());
        assertNull(app().getLoginUser());
    }
}
