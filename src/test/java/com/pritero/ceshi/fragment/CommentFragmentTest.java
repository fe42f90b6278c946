/*
 * Covers the comment page of a test. Every case reaches it through comments(), which taps a row of
 * a category list, opens that test's detail and presses the comment button, in that order, and
 * then returns the comment list. The cases check how comments are shown, how a commenter's page is
 * opened, how posting is gated on a login and on non-blank text, how the empty view and its retry
 * work, and how paging proceeds. Rows are counted from 1, and the newest comment is on row 1.
 */
package com.pritero.ceshi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pritero.ceshi.Pages;
import com.pritero.ceshi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentFragmentTest extends Pages {

    /** Opens the comments of the category's test at row. */
    private ListView comments(int categoryId, int row) throws Exception {
        // The detail page has to be open first, because the comment button lives on the page
        // registered as "ceshi".
        tap(category(categoryId), row);
        click("ceshi", R.id.page_menu_comment);
        return list("comment", R.id.page_comment_xlist);
    }

    /**
     * Reads a text view inside one row of the comment list; the position is counted as the row
     * helper counts it.
     */
    private String comment(ListView list, int position, int id) throws Exception {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return page("comment").findViewById(id).getVisibility();
    }

    @Test
    public void theTestsCommentsShowAndACommenterOpensTheirPage() throws Exception {
        // Row 1 of the character list holds a test with two comments.
        ListView list = comments(R.id.character_test, 1);
        assertEquals("最新评论", text("comment", R.id.page_ceshi_list_title));
        assertEquals(2, rows(list));
        assertEquals("心理达人", comment(list, 1, R.id.view_comment_list_item_mTxtNickName));
        assertEquals("很有意思的测试。", comment(list, 1, R.id.view_comment_list_item_mTxtContent));

        // Tapping the avatar and tapping the nickname both open the commenter's page. After both,
        // the stack reads list, detail, comments, user, and two backs return to the detail page.
        row(list, 1).findViewById(R.id.view_comment_list_item_mImgVAvatar).performClick();
        settle();
        assertEquals("user", app.peekTitle());
        back();
        row(list, 2).findViewById(R.id.view_comment_list_item_mTxtNickName).performClick();
        settle();
        assertEquals("[ceshilist, ceshi, comment, user]", app.getTitles().toString());
        back();
        back();
        assertTrue(page("ceshi").isShown());
    }

    @Test
    public void postingNeedsALoginAndTextAndThePostedCommentShowsFirst() throws Exception {
        ListView list = comments(R.id.character_test, 1);
        // Posting while logged out pushes the login page. After logIn the comment page is on top
        // again, ready for the post.
        click("comment", R.id.page_comment_post);
        assertEquals("login", app.peekTitle());
        logIn("xiaobian@example.com");
        assertEquals("comment", app.peekTitle());

        // Text of only spaces counts as empty: the post is refused with the enter-content toast,
        // and the list keeps its two rows.
        type("comment", R.id.page_comment_content, "  ");
        click("comment", R.id.page_comment_post);
        assertEquals("请输入评论内容", toast());
        assertEquals(2, rows(list));

        type("comment", R.id.page_comment_content, "我走了大路。");
        click("comment", R.id.page_comment_post);
        // A successful post adds the new comment on row 1 under the logged-in user's nickname,
        // bringing the count to 3, and clears the input.
        assertEquals("发表成功", toast());
        assertEquals(3, rows(list));
        assertEquals("我走了大路。", comment(list, 1, R.id.view_comment_list_item_mTxtContent));
        assertEquals("测试小编", comment(list, 1, R.id.view_comment_list_item_mTxtNickName));
        assertEquals("", text("comment", R.id.page_comment_content));
    }

    @Test
    public void withNoCommentsTheEmptyViewShowsAndItsRetryLoadsAgain() throws Exception {
        // Row 3 of the character list holds a test with no comments, so the empty view replaces
        // the list.
        comments(R.id.character_test, 3);
        assertEquals(View.VISIBLE, visibility(R.id.page_no_data));
        assertEquals(View.GONE, visibility(R.id.page_comment_xlist));

        // Once a comment exists on the server, tapping the empty view's text loads again and shows
        // the one comment.
        postComments(5, "外向的人请举手");
        click("comment", R.id.no_data_text);
        assertEquals(View.GONE, visibility(R.id.page_no_data));
        assertEquals(1, rows(list("comment", R.id.page_comment_xlist)));
    }

    @Test
    public void theFirstCommentOnATestTakesThePlaceOfTheEmptyView() throws Exception {
        // Posting the first comment must swap the empty view for the list without a manual reload.
        ListView list = comments(R.id.character_test, 3);
        click("comment", R.id.page_comment_post);
        logIn("xiaobian@example.com");
        type("comment", R.id.page_comment_content, "我是第一个。");
        click("comment", R.id.page_comment_post);
        assertEquals(View.GONE, visibility(R.id.page_no_data));
        assertEquals(View.VISIBLE, visibility(R.id.page_comment_xlist));
        assertEquals("我是第一个。", comment(list, 1, R.id.view_comment_list_item_mTxtContent));
    }

    @Test
    public void eachNextPageOfCommentsStartsAfterTheLoadedOnes() throws Exception {
        // Builds the texts 评论1 to 评论12, posted in that order.
        String[] texts = new String[12];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = "评论" + (i + 1);
        }
        postComments(5, texts);
        ListView list = comments(R.id.character_test, 3);
        // The newest comment comes first, so row k holds 评论(13-k). The first page shows ten rows
        // beginning with 评论12. After loading more, row 10 is 评论3 and row 12 is 评论1.
        assertEquals(10, rows(list));
        assertEquals("评论12", comment(list, 1, R.id.view_comment_list_item_mTxtContent));
        loadMore(list);
        assertEquals(12, rows(list));
        assertEquals("评论3", comment(list, 10, R.id.view_comment_list_item_mTxtContent));
        assertEquals("评论1", comment(list, 12, R.id.view_comment_list_item_mTxtContent));
    }
}
