package com.pritero.ceshi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pritero.ceshi.activity.MainActivity;
import com.pritero.ceshi.fragment.BaseFragment;
import com.pritero.ceshi.fragment.DiscoveryFragment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen on its discovery tab against the server replacement, and the taps on its pages. */
public abstract class Pages extends ServedTest {

    protected MainActivity main;
    protected CeshiApplication app;

    @Before
    public void startMain() throws Exception {
        BaseFragment.navDisabled = false;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app = (CeshiApplication) main.getApplication();
        main.findViewById(R.id.discovery_ll).performClick();
        settle();
        discovery().setTestList(null, -1);
    }

    /** Runs the main looper until the app's loading dialog is gone (at most 10 s). */
    protected static void settle() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        do {
            Screens.settle(100);
        } while (ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && ShadowDialog.getLatestDialog().isShowing() && System.currentTimeMillis() < end);
    }

    protected DiscoveryFragment discovery() {
        for (android.app.Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof DiscoveryFragment) {
                return (DiscoveryFragment) f;
            }
        }
        return null;
    }

    /** The view of the page shown under a title. */
    protected View page(String title) {
        return main.getFragmentManager().findFragmentByTag(title).getView();
    }

    protected void click(String title, int id) throws Exception {
        page(title).findViewById(id).performClick();
        settle();
    }

    protected String text(String title, int id) {
        return ((TextView) page(title).findViewById(id)).getText().toString();
    }

    protected void type(String title, int id, String text) {
        ((EditText) page(title).findViewById(id)).setText(text);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a category of the discovery tab and returns its list. */
    protected ListView category(int id) throws Exception {
        main.findViewById(id).performClick();
        settle();
        return list("ceshilist", R.id.page_ceshi_listview);
    }

    protected ListView list(String title, int id) {
        return page(title).findViewById(id);
    }

    /** Scrolls a list to a row (the first is 1, below the header) and returns it. */
    protected View row(ListView list, int position) throws Exception {
        list.setSelection(position);
        Screens.settle(100);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    protected String title(ListView list, int position) throws Exception {
        return ((TextView) row(list, position).findViewById(R.id.page_ceshi_list_item_title))
                .getText().toString();
    }

    protected void tap(ListView list, int position) throws Exception {
        list.performItemClick(row(list, position), position, 0);
        settle();
    }

    /** The rows a list holds, without its header and footer. */
    protected int rows(ListView list) {
        return list.getCount() - 2;
    }

    /** Scrolls to the list's end and taps its "load more" footer. */
    protected void loadMore(ListView list) throws Exception {
        row(list, list.getCount() - 2);
        list.getChildAt(list.getChildCount() - 1).performClick();
        settle();
    }

    /** Pulls the list down from its top and lets go. */
    protected void pullDown(ListView list) throws Exception {
        row(list, 1);
        int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP };
        for (int i = 0; i < actions.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, i * 50, actions[i], 50, 10 + i * 150, 0));
        }
        settle();
    }

    protected TextView choice(int index) {
        ViewGroup choices = page("question").findViewById(R.id.page_question_choices_ll);
        return choices.getChildAt(index).findViewById(R.id.page_choice_item_title);
    }

    protected void choose(int index) throws Exception {
        ((View) choice(index).getParent()).performClick();
        Screens.settle(200);
    }

    /** Presses back over the page on top: it is gone and the main screen stays. */
    protected void back() throws Exception {
        String top = app.peekTitle();
        main.onBackPressed();
        settle();
        assertNull(main.getFragmentManager().findFragmentByTag(top));
        assertFalse(main.isFinishing());
    }

    protected AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Presses a button of the latest dialog. */
    protected void answer(int button) throws Exception {
        dialog().getButton(button).performClick();
        settle();
    }

    /** Logs in on the login page shown. */
    protected void logIn(String email) throws Exception {
        type("login", R.id.page_login_username, email);
        type("login", R.id.page_login_password, "123456");
        click("login", R.id.login_btn);
    }

    /** Posts comments on a test straight to the server, as daren. */
    protected void postComments(int testId, String... texts) throws Exception {
        String token = new JSONObject(post("user/login",
                "username=daren@example.com&password=123456")).getString("token");
        for (String text : texts) {
            post("comment/post", "token=" + token + "&id=" + testId + "&content="
                    + URLEncoder.encode(text, "UTF-8"));
        }
    }

    private String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }
}
