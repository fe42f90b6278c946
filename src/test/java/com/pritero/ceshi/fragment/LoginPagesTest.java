/*
 * Covers login, forgotten password and registration on top of AccountPages. Each test starts a
 * fresh main screen with no platform accounts, reaches a page from the Mine tab, types into its
 * fields and reads the toast that click() returns after waiting for the server. A page that has
 * been closed is seen through page() returning null, and the stored user and token are read from
 * the application's preferences.
 */
package com.pritero.ceshi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pritero.ceshi.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginPagesTest extends AccountPages {

    @Test
    public void aGoodLoginStoresTheUserAndTokenTellsThePagesAndCloses() throws Exception {
        // A handler added to the application records the what code of each message it receives. A
        // successful login has to send 101 among them.
        final List<Integer> told = new ArrayList<Integer>();
        app().addHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                told.add(msg.what);
            }
        });
        login("xiaobian@example.com", "123456");
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertNotNull(app().getPrefs().getString("token", null));
        assertTrue(app().getPrefs().getString("user", "").contains("测试小编"));
        assertTrue(told.contains(101));
        // After a good login, the login page is gone and the Mine tab shows the user's nickname.
        assertNull(page("login"));
        assertEquals("测试小编", text(mine(), R.id.page_user_nickname));
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsTheServersMessage() throws Exception {
        View login = openLogin();
        // The empty email is caught first. A password of only spaces counts as empty. A wrong
        // password brings back the server's message, no user is stored, and the login page stays
        // open.
        assertEquals("请输入邮箱", click(login, R.id.login_btn));
        type(login, R.id.page_login_username, "xiaobian@example.com");
        type(login, R.id.page_login_password, "  ");
        assertEquals("请输入密码", click(login, R.id.login_btn));
        type(login, R.id.page_login_password, "654321");
        assertEquals("密码错误", click(login, R.id.login_btn));
        assertNull(app().getLoginUser());
        assertNotNull(page("login"));
    }

    @Test
    public void theLinksOpenForgottenPasswordWhichKnowsTheEmails() throws Exception {
        openLogin().findViewById(R.id.page_login_forgetpassword).performClick();
        View page = page("forgetpassword");
        int send = R.id.page_retrieve_password_mBtnSendEmail;
        // The send button refuses an empty email, reports success for a known email, and shows the
        // server's message for an unknown one.
        assertEquals("请输入邮箱", click(page, send));
        type(page, R.id.page_retrieve_password_mEdTxtEmail, "daren@example.com");
        assertEquals("邮件已发送，请查收", click(page, send));
        type(page, R.id.page_retrieve_password_mEdTxtEmail, "nobody@example.com");
        assertEquals("邮箱不存在", click(page, send));

        // The back button takes the page back to login, whose register link then opens the
        // register page.
        page.findViewById(R.id.page_ceshi_list_back).performClick();
        page("login").findViewById(R.id.page_login_register).performClick();
        assertNotNull(page("register"));
    }

    /**
     * Fills the three fields and returns the toast shown after pressing register.
     */
    private String register(View page, String nickname, String email, String password)
            throws InterruptedException {
        type(page, R.id.page_register_nickname, nickname);
        type(page, R.id.page_register_username, email);
        type(page, R.id.page_register_password, password);
        return click(page, R.id.regist_btn);
    }

    private View openRegister() {
        main.findViewById(R.id.mine_ll).performClick();
        mine().findViewById(R.id.regist_btn).performClick();
        return page("register");
    }

    @Test
    public void registeringLogsTheNewUserIn() throws Exception {
        // A successful registration logs the new user in and closes the register page.
        register(openRegister(), "新用户", "new@example.com", "abcdef");
        assertTrue(ShadowToast.showedToast("注册成功"));
        assertEquals("新用户", app().getLoginUser().getNickname());
        assertNull(page("register"));
    }

    @Test
    public void registerFirstFailingRuleWinsAndTakenNamesAreTheServersErrors() throws Exception {
        View page = openRegister();
        // The nickname is checked first, so a single space is empty and "a" is too short. With
        // "ab", the empty email wins even though a password is given. A bad email format comes
        // before the password, and "abc" fails the 4-20 length rule. The last two cases reach the
        // server, whose errors end in "\r\n", and an email that differs from a taken one only in
        // case is still refused as taken.
        assertEquals("请输入昵称", register(page, " ", "", ""));
        assertEquals("昵称长度为2-20", register(page, "a", "", ""));
        assertEquals("请输入邮箱", register(page, "ab", "", "x"));
        assertEquals("邮箱格式不正确", register(page, "ab", "@example.com", ""));
        assertEquals("请输入密码", register(page, "ab", "a@example.com", ""));
        assertEquals("密码格式为4-20个字符", register(page, "ab", "a@example.com", "abc"));
        assertEquals("邮箱已被注册\r\n", register(page, "新用户", "XIAOBIAN@example.com", "abcdef"));
        assertEquals("昵称已被注册\r\n", register(page, "心理达人", "new@example.com", "abcdef"));
        assertNull(app().getLoginUser());
    }
}
