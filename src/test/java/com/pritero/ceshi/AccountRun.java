/*
 * Walks one new user through register, logout, login, the forgotten-password page, nickname and
 * password changes, an avatar pick, binding and unbinding QQ, a Weibo login that binds a new
 * account, and another user's page. The private tap clicks a view on a page and, when given a
 * name, calls shot, which runs the main looper for 500 ms and then draws the main activity's
 * window. The counter shots numbers the files, so they sort in the order taken. The steps must
 * stay in this order, since each one starts from the page the step before it left showing.
 */
package com.pritero.ceshi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.pritero.ceshi.fragment.AccountPages;
import com.pritero.ceshi.model.UserProfile;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The account jobs as a new user does them, against the server replacement, leaving a screenshot
 * of each page in target/screens/account-*.png. Run it with {@code mvn -B test -Dtest=AccountRun}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountRun extends AccountPages {

    /**
     * It is incremented before use, so the first screenshot is account-01-… and the twelfth is
     * account-12-…; %02d pads the number to two digits.
     */
    private int shots;

    /**
     * A null shot name only clicks. It is used for steps whose page is captured later or not at
     * all.
     */
    private void tap(View page, int id, String shot) throws Exception {
        click(page, id);
        if (shot != null) {
            shot(shot);
        }
    }

    private void shot(String name) throws Exception {
        Screens.settle(500);
        // For example, a third call with "settings" runs the looper for 500 ms and writes
        // account-03-settings.
        Screens.shot(main, String.format("account-%02d-%s", ++shots, name));
    }

    @Test
    public void run() throws Exception {
        // The test starts on the mine tab while logged out. No separate settle is needed, because
        // shot runs the looper before drawing.
        main.findViewById(R.id.mine_ll).performClick();
        shot("mine-logged-out");
        tap(mine(), R.id.regist_btn, "register");
        View register = page("register");
        type(register, R.id.page_register_nickname, "小明");
        type(register, R.id.page_register_username, "xiaoming@example.com");
        type(register, R.id.page_register_password, "secret1");
        tap(register, R.id.regist_btn, "mine-registered");
        tap(mine(), R.id.setting_btn, "settings");
        tap(page("setting"), R.id.page_setting_logout, "mine-logged-out-again");

        tap(mine(), R.id.login_btn, "login");
        tap(page("login"), R.id.page_login_forgetpassword, "forget-password");
        // Going back from the forgotten-password page returns to login, so the login page is
        // looked up again just below.
        tap(page("forgetpassword"), R.id.page_ceshi_list_back, null);
        View login = page("login");
        type(login, R.id.page_login_username, "xiaoming@example.com");
        type(login, R.id.page_login_password, "secret1");
        tap(login, R.id.login_btn, "mine-logged-in");

        // The settings view is looked up once and reused for the nickname, password, avatar, QQ
        // and logout taps.
        tap(mine(), R.id.setting_btn, null);
        View settings = page("setting");
        tap(settings, R.id.page_setting_nickname_edit, "change-nickname");
        type(page("changenickname"), R.id.page_change_nickname_text, "小明同学");
        tap(page("changenickname"), R.id.done_btn, null);
        tap(settings, R.id.page_setting_password_edit, null);
        // The password-change form is looked up under the "forgetpassword" tag.
        View password = page("forgetpassword");
        type(password, R.id.page_password_oldpwd, "secret1");
        type(password, R.id.page_password_newpwd, "secret2");
        type(password, R.id.page_password_newpwd_comfirm, "secret2");
        tap(password, R.id.done_btn, "change-password");
        tap(password, R.id.page_ceshi_list_back, null);

        // The photo is made before the tap. Gallery.photo writes a 1200x900 orange JPEG, registers
        // the fake media store, and the result intent carries its uri.
        Intent picked = new Intent().setData(Gallery.photo(main, Color.rgb(255, 140, 0)));
        tap(settings, R.id.page_setting_avatar_edit, null);
        // The avatar tap starts an activity for a result, and the shadow recorded that start.
        // Handing back RESULT_OK with the picked intent stands in for the gallery's answer.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, picked);
        account(SHARE_MEDIA.QZONE, "qq-xiaoming", "小明QQ");
        // The same QQ button is tapped twice in a row, and the two screenshots are named for bound
        // and then unbound.
        tap(settings, R.id.page_setting_qqbtn, "settings-avatar-nickname-qq-bound");
        tap(settings, R.id.page_setting_qqbtn, "settings-qq-unbound");

        tap(settings, R.id.page_setting_logout, null);
        tap(mine(), R.id.login_btn, null);
        account(SHARE_MEDIA.SINA, "wb-20001", "微博新朋友");
        tap(page("login"), R.id.page_sns_sinalogin, null);
        View bind = page("snsnew");
        type(bind, R.id.page_bind_username, "weibo@example.com");
        type(bind, R.id.page_bind_password, "secret3");
        shot("bind-new-social-account");
        tap(bind, R.id.done_btn, "mine-social-account");

        UserProfile other = new UserProfile();
        // The avatar points at the server replacement's img/u1.png, so the user page loads its
        // picture from the running server.
        other.loadFromJsonString("{\"id\":1,\"nickname\":\"测试小编\",\"avatar\":\"" + server.baseUrl() + "img/u1.png\"}");
        // This opens the user page directly through the mine fragment, without a tap.
        main.getMineFragment().showUser(other);
        tap(page("user"), R.id.page_user_comment_rb, "user-other");
    }
}
