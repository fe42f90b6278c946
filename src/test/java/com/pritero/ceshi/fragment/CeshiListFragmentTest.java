/*
 * Checks the category test list through the helpers of Pages. One case opens a category and taps a
 * row to reach its detail. Another loads the full list page by page, runs out of data, and starts
 * over with a pull-down. The last reopens the list after leaving it with more pages loaded. Rows
 * are counted from 1 by the helpers, so tapping row 2 opens the second test.
 */
package com.pritero.ceshi.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.pritero.ceshi.Pages;
import com.pritero.ceshi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CeshiListFragmentTest extends Pages {

    @Test
    public void aCategoryListsItsTestsNewestFirstAndATapOpensOne() throws Exception {
        ListView list = category(R.id.character_test);
        assertEquals("性格测试", text("ceshilist", R.id.page_ceshi_list_title));
        // The character category holds four tests, all on one page.
        assertEquals(4, rows(list));
        tap(list, 2);
        assertEquals("你的隐藏性格", text("ceshi", R.id.page_ceshi_title));
    }

    @Test
    public void eachNextPageStartsAfterTheLoadedTestsAndAPullStartsOver() throws Exception {
        discovery().showTestList("全部", -1, 0);
        settle();
        ListView list = list("ceshilist", R.id.page_ceshi_listview);
        // Pages hold ten tests. The second load adds the remaining six, for 16 rows. A third load
        // finds nothing, shows the no-more-data toast and leaves 16 rows. A pull resets the list
        // to ten rows starting at the newest test, and loading more after that reaches 16 again,
        // so the page offset restarts from zero.
        assertEquals(10, rows(list));
        loadMore(list);
        assertEquals(16, rows(list));
        assertEquals("你的恋爱类型是什么", title(list, 16));
        loadMore(list);
        assertEquals("已经没有数据了", toast());
        assertEquals(16, rows(list));
        pullDown(list);
        assertEquals(10, rows(list));
        assertEquals("你的桃花运指数", title(list, 1));
        loadMore(list);
        assertEquals(16, rows(list));
    }

    @Test
    public void aReopenedListStartsFromItsFirstPageAfterMoreWereLoaded() throws Exception {
        discovery().showTestList("全部", -1, 0);
        settle();
        loadMore(list("ceshilist", R.id.page_ceshi_listview));
        // Going back and opening the list again must rebuild it from the first page instead of
        // keeping the 16 rows loaded before.
        back();
        discovery().showTestList("全部", -1, 0);
        settle();
        ListView list = list("ceshilist", R.id.page_ceshi_listview);
        assertEquals(10, rows(list));
        assertEquals("你的桃花运指数", title(list, 1));
    }
}
