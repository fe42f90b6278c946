/*
 * Screenshots the home page and its recommended-apps tap, the invite page on its first, Sina and
 * contacts channels, and the widget in three states. A Sina account bundle is handed to
 * UMServiceFactory before the main screen starts and is cleared at the end. Contacts is registered
 * as the provider for the com.android.contacts authority before the invite page opens. For the
 * widget, the ceshi.api.base property is pointed first at a socket that never answers and then
 * back at the saved address.
 */
package com.pritero.ceshi;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pritero.ceshi.fragment.HomeFragment;
import com.pritero.ceshi.fragment.ShownPage;
import com.pritero.ceshi.widget.OneCeshiWidget;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * On the server replacement: the home page, the recommended apps, the invite page's three
 * channels and the widget's three states, in target/screens/6-home.png … 11-widget-refresh.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtraScreens extends ShownPage {

    @Test
    public void run() throws Exception {
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        Bundle account = new Bundle();
        account.putString("uid", "1900000001");
        account.putString("access_token", "weibo-token");
        // This is undone at the end of the test by setting the Sina account to null.
        UMServiceFactory.setAccount(SHARE_MEDIA.SINA, account);
        startMain();
        show(new HomeFragment(), "home");
        Screens.shot(main, "6-home");
        click(main.getWindow().getDecorView(), R.id.page_main_rmdapp);
        Screens.settle(2000);
        Screens.shot(main, "7-rmdapp");

        View invite = showInvite();
        Screens.shot(main, "8-invite-weixin");
        click(invite, R.id.page_invitation_mRdoBtnSina);
        click(invite, R.id.page_invitation_bindBtn);
        Screens.settle(2500);
        ListView friends = invite.findViewById(R.id.page_invitation_sinaFriendList);
        // It taps the second visible row with position 1 and id 0. Because the list has just
        // loaded and sits at its top, child index and position agree.
        friends.performItemClick(friends.getChildAt(1), 1, 0);
        Screens.settle(1000);
        Screens.shot(main, "9-invite-sina");
        click(invite, R.id.page_invitation_mRdoBtnContact);
        ListView contacts = invite.findViewById(R.id.page_invitation_contactList);
        Screens.settle(500);
        contacts.performItemClick(contacts.getChildAt(0), 0, 0);
        Screens.shot(main, "10-invite-contacts");

        // a server that takes the request and never answers, then goes: loading, then refresh
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(main));
        // The real server address is saved here and restored before the third widget is created.
        String served = System.getProperty("ceshi.api.base");
        int id;
        // ServerSocket(0) binds a free port. Connections are queued there but never read, so the
        // widget's request waits, and the loading state can be drawn while it waits. The socket
        // closes when this block ends.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("ceshi.api.base", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            id = widgets.createWidget(OneCeshiWidget.class, R.layout.widget_oneceshi_layout);
            draw(widgets.getViewFor(id), "11-widget-loading");
        }
        // By now the silent socket is closed, and 1.5 s of looper time lets the widget's waiting
        // request end and update the view.
        Screens.settle(1500);
        draw(widgets.getViewFor(id), "11-widget-refresh");
        System.setProperty("ceshi.api.base", served);
        // A second widget is created against the restored real server.
        id = widgets.createWidget(OneCeshiWidget.class, R.layout.widget_oneceshi_layout);
        Screens.settle(2000);
        draw(widgets.getViewFor(id), "11-widget-test");
        UMServiceFactory.setAccount(SHARE_MEDIA.SINA, null);
    }

    /** Shows a widget at its smallest size, 250 x 110 dp, as the screen's content. */
    private void draw(View widget, String name) throws Exception {
        // Example: at density 2.0 the size is 500 x 220 px; the int cast truncates any fraction.
        float dp = main.getResources().getDisplayMetrics().density;
        main.setContentView(widget, new ViewGroup.LayoutParams((int) (250 * dp), (int) (110 * dp)));
        Screens.shot(main, name);
    }
}
