package com.pritero.ceshi.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pritero.ceshi.CeshiApplication;
import com.pritero.ceshi.R;
import com.pritero.ceshi.Screens;
import com.pritero.ceshi.ServedTest;
import com.pritero.ceshi.activity.MainActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Base of the account tests: the main screen against the server, pages found by their titles. */
public abstract class AccountPages extends ServedTest {

    protected MainActivity main;

    @Before
    public void startMain() {
        for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
            UMServiceFactory.setAccount(platform, null);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected CeshiApplication app() {
        return (CeshiApplication) main.getApplication();
    }

    /** The view of the page shown under this title, or null when none is. */
    protected View page(String title) {
        shadowOf(Looper.getMainLooper()).idle();
        main.getFragmentManager().executePendingTransactions();
        Fragment f = main.getFragmentManager().findFragmentByTag(title);
        return f == null || f.isRemoving() ? null : f.getView();
    }

    /** The Mine tab. */
    protected View mine() {
        return page("android:switcher:" + R.id.view_pager + ":3");
    }

    /** The account signing in with the platform answers with. */
    protected static void account(SHARE_MEDIA platform, String uid, String name) {
        Bundle values = new Bundle();
        values.putString("uid", uid);
        values.putString("screen_name", name);
        UMServiceFactory.setAccount(platform, values);
    }

    protected static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    protected static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Clicks, lets the server answer, and gives the latest toast. */
    protected static String click(View page, int id) throws InterruptedException {
        ShadowToast.reset();
        page.findViewById(id).performClick();
        Screens.settle(800);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The login page, opened from the Mine tab. */
    protected View openLogin() {
        main.findViewById(R.id.mine_ll).performClick();
        mine().findViewById(R.id.login_btn).performClick();
        return page("login");
    }

    protected void login(String email, String password) throws InterruptedException {
        View login = openLogin();
        type(login, R.id.page_login_username, email);
        type(login, R.id.page_login_password, password);
        click(login, R.id.login_btn);
    }
}
