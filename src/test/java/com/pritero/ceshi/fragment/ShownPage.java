/*
 * Base for tests that show pages from outside the app's own navigation. startMain builds the main
 * activity on the test server and keeps its new-list tab, and show and showInvite open pages
 * through that tab as the app would. startMain must run first, because the other helpers use main
 * or newTab. top finds the shown page by the title on top of the app's title stack, so it relies
 * on pages being tagged with their title.
 */
package com.pritero.ceshi.fragment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritero.ceshi.CeshiApplication;
import com.pritero.ceshi.R;
import com.pritero.ceshi.Screens;
import com.pritero.ceshi.ServedTest;
import com.pritero.ceshi.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test support: the main screen on the server replacement, and pages shown from its new tab. */
public abstract class ShownPage extends ServedTest {

    protected final CeshiApplication app = (CeshiApplication) RuntimeEnvironment.getApplication();
    protected MainActivity main;
    protected BaseFragment newTab;

    protected void startMain() throws Exception {
        // setup runs the activity through create, start and resume; the wait lets its first loads
        // finish before the tab is looked up.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1500);
        // Keeps the last NewListFragment found; if none is found newTab stays null and the helpers
        // that use it fail.
        for (android.app.Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof NewListFragment) {
                newTab = (BaseFragment) f;
            }
        }
    }

    /** Shows a page as the app's pages do, through BaseFragment.showFragment. */
    protected View show(BaseFragment page, String title) throws Exception {
        newTab.showFragment(page, title);
        Screens.settle(1500);
        return page.getView();
    }

    /** Opens the new list's first test, then the invite page from the tab. */
    protected View showInvite() throws Exception {
        ((ViewGroup) main.findViewById(R.id.new_ceshi_layout)).getChildAt(0).performClick();
        newTab.showInvite();
        Screens.settle(1500);
        return top().getView();
    }

    protected android.app.Fragment top() {
        return main.getFragmentManager().findFragmentByTag(app.peekTitle());
    }

    protected static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper after the tap so work the click posts runs before the caller asserts.
     */
    protected static void click(View page, int id) {
        page.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The phone's contacts, for Robolectric.buildContentProvider(Contacts.class). */
    public static class Contacts extends ContentProvider {
        /**
         * Returns the same three contacts whatever is asked. Each row has four values, so
         * MatrixCursor.addRow throws IllegalArgumentException unless exactly four columns are
         * requested.
         */
        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[] { "张三", "13800000001", 0, 1 });
            cursor.addRow(new Object[] { "李四", "13800000002", 0, 2 });
            cursor.addRow(new Object[] { "张小明", "13800000003", 0, 3 });
            return cursor;
        }

        /**
         * Writes are ignored: insert returns null and delete and update report zero rows.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }
}
