/*
 * Checks the user page in two forms: the logged-in user's own Mine tab, and another user's page
 * opened through showUser. It covers the labels, which of the settings and back buttons shows, and
 * the row counts of the tests and comments lists. It also checks tab switching, refresh and
 * load-more done by synthetic drags, and where a tapped test row leads. Names and row counts come
 * from the test server's data for these accounts.
 */
package com.pritero.ceshi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pritero.ceshi.R;
import com.pritero.ceshi.Screens;
import com.pritero.ceshi.model.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest extends AccountPages {

    /**
     * Returns the list container, whose child count is the number of rows shown.
     */
    private static ViewGroup rows(View page, int id) {
        return page.findViewById(id);
    }

    /**
     * Sends one down, move and up at x 100 straight from fromY to toY, then settles 800 ms so any
     * load the gesture starts can finish; a downward drag pulls to refresh, an upward one loads
     * more.
     */
    private static void drag(View view, float fromY, float toY) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, toY, 0));
        Screens.settle(800);
    }

    @Test
    public void loggedInTheMineTabShowsTheUserTheirTestsAndComments() throws Exception {
        login("xiaobian@example.com", "123456");
        // Lets the user's lists load before the page is read.
        Screens.settle(800);
        View mine = mine();
        assertEquals("测试小编", text(mine, R.id.page_user_nickname));
        assertEquals("我的测试", text(mine, R.id.page_user_ceshi_rb));
        assertEquals("我的评论", text(mine, R.id.page_user_comment_rb));
        // On one's own page settings shows and back is hidden; another user's page swaps these.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.setting_btn).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.back_btn).getVisibility());
        // This user has two tests and three comments on the test server.
        assertEquals(2, rows(mine, R.id.user_ceshi_layout).getChildCount());
        assertEquals(3, rows(mine, R.id.user_comment_layout).getChildCount());

        // The comments tab shows its list and hides the tests list.
        mine.findViewById(R.id.page_user_comment_rb).performClick();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.user_comment_layout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.user_ceshi_layout).getVisibility());

        // a pull refresh replaces the rows, a load-more past the end adds none
        View pull = mine.findViewById(R.id.pull_listview);
        drag(pull, 100, 700);
        drag(pull, 700, 100);
        assertEquals(3, rows(mine, R.id.user_comment_layout).getChildCount());
        assertEquals(2, rows(mine, R.id.user_ceshi_layout).getChildCount());

        // Tapping one of one's own tests opens its result page.
        rows(mine, R.id.user_ceshi_layout).getChildAt(0).performClick();
        assertNotNull(page("result"));
    }

    @Test
    public void anotherUsersPageReadsTAAndItsTestsOpenTheTest() throws Exception {
        login("daren@example.com", "123456");
        UserProfile other = new UserProfile();
        // A profile with only an id and a nickname is enough for showUser to load that user's
        // page.
        other.loadFromJsonString("{\"id\":1,\"nickname\":\"测试小编\"}");
        main.getMineFragment().showUser(other);
        Screens.settle(800);
        View page = page("user");
        assertEquals("测试小编", text(page, R.id.page_user_nickname));
        // Another user's labels read TA rather than 我的.
        assertEquals("TA的测试", text(page, R.id.page_user_ceshi_rb));
        assertEquals("TA的评论", text(page, R.id.page_user_comment_rb));
        assertEquals(View.GONE, page.findViewById(R.id.setting_btn).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.back_btn).getVisibility());

        rows(page, R.id.user_ceshi_layout).getChildAt(0).performClick();
        // Another user's test opens the test page itself, not a result.
        assertNotNull(page("ceshi"));
        assertNull(page("result"));
    }
}
