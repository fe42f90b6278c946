/*
 * Exercises the settings page for a guest and for a logged-in user. It covers logging in and out
 * from the page, picking and uploading an avatar, binding and unbinding a platform, the nickname
 * and password forms, feedback and the update check. openSettings logs in and opens the page from
 * the mine page. The checks then read the page's views, the user the app holds in memory and the
 * user JSON in its preferences, and each change must keep all three in step.
 */
package com.pritero.ceshi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.pritero.ceshi.Gallery;
import com.pritero.ceshi.R;
import com.pritero.ceshi.Screens;
import com.umeng.fb.ConversationActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest extends AccountPages {

    private View openSettings() throws InterruptedException {
        login("xiaobian@example.com", "123456");
        mine().findViewById(R.id.setting_btn).performClick();
        return page("setting");
    }

    /**
     * Bound and unbound buttons differ only by background, so the check compares the resource the
     * background was built from: bind2 when bound, bind1 when not.
     */
    private static void assertBound(View page, int id, boolean bound) {
        assertEquals(bound ? R.drawable.bind2 : R.drawable.bind1,
                shadowOf(page.findViewById(id).getBackground()).getCreatedFromResId());
    }

    @Test
    public void loginFromSettingsRefreshesThemAndLogoutClearsWhatLoginStored() throws Exception {
        // A guest's mine page offers the signed-out settings button; the page it opens shows the
        // unlogin layout and hides logout.
        main.findViewById(R.id.mine_ll).performClick();
        mine().findViewById(R.id.setting_btn_unlogin).performClick();
        View settings = page("setting");
        assertEquals(View.VISIBLE, settings.findViewById(R.id.unlogin_layout).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.page_setting_logout).getVisibility());

        // Logging in from here refreshes the already open settings view in place: the unlogin
        // layout hides and the new user's nickname and binding states appear.
        settings.findViewById(R.id.login_text).performClick();
        View login = page("login");
        type(login, R.id.page_login_username, "daren@example.com");
        type(login, R.id.page_login_password, "123456");
        click(login, R.id.login_btn);
        assertEquals(View.GONE, settings.findViewById(R.id.unlogin_layout).getVisibility());
        assertEquals("心理达人", text(settings, R.id.page_setting_nickname));
        assertBound(settings, R.id.page_setting_sinabtn, true);
        assertBound(settings, R.id.page_setting_qqbtn, false);

        // Logout removes both the token and the user JSON from preferences and drops the in-memory
        // user. It also closes the settings page and returns the mine page to its signed-out
        // layout.
        click(settings, R.id.page_setting_logout);
        assertNull(app().getPrefs().getString("token", null));
        assertNull(app().getPrefs().getString("user", null));
        assertNull(app().getLoginUser());
        assertNull(page("setting"));
        assertEquals(View.VISIBLE, mine().findViewById(R.id.logout_layout).getVisibility());
        assertFalse(mine().findViewById(R.id.page_user_nickname).isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedAvatarIsScaledUploadedAndShown() throws Exception {
        // Native graphics makes bitmap decoding and pixels real, so the size and colour can be
        // checked; the picked photo is a red image made for this test.
        Intent picked = new Intent().setData(Gallery.photo(main, Color.RED));
        View settings = openSettings();
        settings.findViewById(R.id.page_setting_avatar_edit).performClick();
        // The edit button asks for a photo with ACTION_PICK for a result. receiveResult hands back
        // the red photo as if the user had chosen it, and the wait lets the upload finish.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, picked);
        Screens.settle(1500);

        assertTrue(ShadowToast.showedToast("头像修改成功"));
        String url = app().getLoginUser().getAvatar();
        // The stored user JSON writes each slash of the URL as \/, so the URL is escaped the same
        // way before the search.
        assertTrue(app().getPrefs().getString("user", "").contains(url.replace("/", "\\/")));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Only the bounds of the uploaded file are decoded: the server must hold the image scaled
        // to 200 pixels wide.
        try (InputStream in = new URL(url).openStream()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        assertEquals(200, bounds.outWidth);
        ImageView shown = settings.findViewById(R.id.page_setting_avatar);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The centre pixel of the shown avatar must be within 10 of full red, so the page shows
        // the picked photo.
        assertEquals(255, Color.red(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)), 10);
    }

    @Test
    public void bindingAsksThePlatformAndUnbindingGoesByTheStoredOpenId() throws Exception {
        View settings = openSettings();
        // The platform is given an account with open id rr-1; tapping the unbound button binds it,
        // marks the button and stores the id in memory and in preferences.
        account(SHARE_MEDIA.RENREN, "rr-1", null);
        click(settings, R.id.page_setting_renrenbtn);
        assertBound(settings, R.id.page_setting_renrenbtn, true);
        assertEquals("rr-1", app().getLoginUser().getRenrenOpenid());
        assertTrue(app().getPrefs().getString("user", "").contains("rr-1"));

        // With the platform account cleared, the second tap still unbinds because it goes by the
        // stored open id; afterwards the id is empty and gone from preferences.
        UMServiceFactory.setAccount(SHARE_MEDIA.RENREN, null);
        click(settings, R.id.page_setting_renrenbtn);
        assertBound(settings, R.id.page_setting_renrenbtn, false);
        assertEquals("", app().getLoginUser().getRenrenOpenid());
        assertFalse(app().getPrefs().getString("user", "").contains("rr-1"));
    }

    @Test
    public void theNicknameFormsRulesAndTheServersAnswers() throws Exception {
        // a settings page that logout closed must not hear the change
        click(openSettings(), R.id.page_setting_logout);
        // Reopening gives a fresh login and page, and this is the page the nickname change below
        // must update.
        View settings = openSettings();
        settings.findViewById(R.id.page_setting_nickname_edit).performClick();
        View page = page("changenickname");
        // Each case types a nickname and expects the message the done button gives, in the order
        // the checks run: blank, too short, same as the current one, taken on the server, then
        // accepted. Only the accepted one closes the form.
        String[][] cases = {
            { " ", "请输入新昵称" },
            { "a", "昵称格式为2-20个字符" },
            { "测试小编", "请输入新的昵称" },
            { "心理达人", "昵称已经被注册" },
            { "小编二号", "昵称修改成功" },
        };
        for (String[] c : cases) {
            type(page, R.id.page_change_nickname_text, c[0]);
            assertEquals(c[1], click(page, R.id.done_btn));
        }
        assertNull(page("changenickname"));
        // The accepted nickname reaches both the settings page and the stored user JSON.
        assertEquals("小编二号", text(settings, R.id.page_setting_nickname));
        assertTrue(app().getPrefs().getString("user", "").contains("小编二号"));
    }

    @Test
    public void thePasswordFormsRulesAndTheServersAnswers() throws Exception {
        openSettings().findViewById(R.id.page_setting_password_edit).performClick();
        View page = page("forgetpassword");
        // Each row is old, new and confirm passwords plus the expected message. Empty fields are
        // caught first, then a mismatched confirmation, then a new password equal to the old one,
        // and only then the 4-20 length, which abc fails with three characters. 000000 passes
        // every local rule and is refused by the server.
        String[][] cases = {
            { "", "", "", "请输入旧密码" },
            { "123456", "", "", "请输入新密码" },
            { "123456", "abcdef", "", "请确认新密码" },
            { "123456", "abcdef", "abcdeg", "新密码和确认密码不相同" },
            { "123456", "123456", "123456", "新密码不能和旧密码相同" },
            { "123456", "abc", "abc", "密码格式为4-20个字符" },
            { "000000", "abcdef", "abcdef", "密码格式不正确" },
            { "123456", "abcdef", "abcdef", "密码修改成功" },
        };
        for (String[] c : cases) {
            type(page, R.id.page_password_oldpwd, c[0]);
            type(page, R.id.page_password_newpwd, c[1]);
            type(page, R.id.page_password_newpwd_comfirm, c[2]);
            assertEquals(c[3], click(page, R.id.done_btn));
        }
    }

    @Test
    public void feedbackOpensItsScreenAndCheckUpdateReports() throws Exception {
        View settings = openSettings();
        // Feedback starts the feedback conversation activity; the update button reports the app is
        // already the latest version.
        settings.findViewById(R.id.page_setting_feedback).performClick();
        assertEquals(ConversationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("已经是最新版了", click(settings, R.id.page_setting_update));
    }
}
