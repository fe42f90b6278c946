/*
 * Exercises the test detail page through the helpers of Pages: each test first reaches the page,
 * either by tapping a row of a category list or by starting a test by id from the discovery tab,
 * and then reads the views of the page registered under the title "ceshi". The checks cover the
 * shown fields and the cover image, loading a test from its id alone, stepping with previous and
 * next through the list the page was opened from, and the content handed to the share service. The
 * page stack is checked through the application's list of titles.
 */
package com.pritero.ceshi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.pritero.ceshi.Pages;
import com.pritero.ceshi.R;
import com.pritero.ceshi.Screens;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.media.BaseShareContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CeshiDetailFragmentTest extends Pages {

    @Test
    public void theDetailShowsTheTestAndTheMembersOnlyTip() throws Exception {
        // Row 1 is the first test of the members-only category, so the detail page must show that
        // test together with the members-only tip.
        tap(category(R.id.member_test), 1);
        assertEquals("你的财富潜力", text("ceshi", R.id.page_ceshi_title));
        assertEquals("1520人测过", text("ceshi", R.id.page_ceshi_viewnum));
        assertEquals("0条评论", text("ceshi", R.id.page_ceshi_commentnum));
        assertEquals("会员专享：你离财务自由还有多远？", text("ceshi", R.id.page_ceshi_content));
        assertEquals("温馨提示：此测试结果仅对会员开放", text("ceshi", R.id.page_ceshi_tip));
        // The cover image arrives after the text fields, so the test waits a second before
        // expecting a drawable on the cover view.
        Screens.settle(1000);
        assertNotNull(((ImageView) page("ceshi").findViewById(R.id.page_ceshi_cover)).getDrawable());
    }

    @Test
    public void startedByIdTheDetailLoadsTheTestFirst() throws Exception {
        // Test 7 is started without any list behind it, so the page has to fetch the test itself
        // before the title and the current test id can match.
        discovery().startTestById(7);
        settle();
        assertEquals("森林迷路测试", text("ceshi", R.id.page_ceshi_title));
        assertEquals("7", app.getCurrent().getTestId());
        // With no list to step through, the next button stays disabled.
        assertFalse(page("ceshi").findViewById(R.id.page_menu_next).isEnabled());
    }

    @Test
    public void previousAndNextStepThroughTheListWithAToastAtEitherEnd() throws Exception {
        // The character list has four rows. Starting on row 1, previous gives the first-test
        // toast. Next three times walks rows 2, 3 and 4. A fourth next gives the last-test toast,
        // and previous then lands on row 3.
        ListView list = category(R.id.character_test);
        tap(list, 1);
        click("ceshi", R.id.page_menu_pre);
        assertEquals("已经是第一个测试了", toast());
        click("ceshi", R.id.page_menu_next);
        assertEquals("你的隐藏性格", text("ceshi", R.id.page_ceshi_title));
        click("ceshi", R.id.page_menu_next);
        click("ceshi", R.id.page_menu_next);
        assertEquals("测测你的性格色彩", text("ceshi", R.id.page_ceshi_title));
        click("ceshi", R.id.page_menu_next);
        assertEquals("已经是最后一个测试了", toast());
        click("ceshi", R.id.page_menu_pre);
        assertEquals("你是内向还是外向", text("ceshi", R.id.page_ceshi_title));
        // Stepping replaces the shown test in place rather than stacking new pages, so only the
        // list and one detail page stay on the stack.
        assertEquals("[ceshilist, ceshi]", app.getTitles().toString());
    }

    @Test
    public void theShareButtonHandsTheTestAndItsLinkToTheShareService() throws Exception {
        tap(category(R.id.character_test), 1);
        click("ceshi", R.id.page_menu_share);
        // The share content is read back from the service for the WEIXIN platform, keyed by the
        // package name.
        BaseShareContent shared = UMServiceFactory.getUMSocialService("com.pritero.ceshi")
                .getShareContent(SHARE_MEDIA.WEIXIN);
        assertEquals("我刚做了心理测试「森林迷路测试」，你也来测一测吧！", shared.getText());
        assertEquals("森林迷路测试", shared.getTitle());
        // The image sent along is the cover with a "!120x120" suffix, and the link is the test
        // page with "?share=1" added.
        assertEquals(server.baseUrl() + "img/t7.png!120x120", shared.getImage().getUrl());
        assertEquals(server.baseUrl() + "ceshi/7?share=1", shared.getTargetUrl());
        // Sharing also has to start an ACTION_SEND activity.
        assertEquals(Intent.ACTION_SEND, shadowOf(app).getNextStartedActivity().getAction());
    }
}
