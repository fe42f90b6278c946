/*
 * Drives the question page through the app's own screens against the test server. Each test opens
 * a test from a category list and answers by choice index. It then checks the shown question, the
 * progress, the highlighted choice, the recorded answer ids and the page that submit reaches. The
 * private helpers read the live question page, so they work only after start has shown it. The
 * cases cover ordered and jumping question sets, going back, a members-only test, leaving
 * mid-test, a cached question set and reloading after a failed load.
 */
package com.pritero.ceshi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.pritero.ceshi.Pages;
import com.pritero.ceshi.R;
import com.pritero.ceshi.model.Choice;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionFragmentTest extends Pages {

    /**
     * Taps the given row of the category's list, then the start button on the test's detail page,
     * leaving the first question on screen.
     */
    private void start(int categoryId, int row) throws Exception {
        tap(category(categoryId), row);
        click("ceshi", R.id.page_ceshi_start);
    }

    /**
     * Joins the question title and its progress text with one space, so a single assertion checks
     * both.
     */
    private String question() {
        return text("question", R.id.page_question_title) + " " + text("question", R.id.page_question_jindu);
    }

    private boolean submitShown() {
        return page("question").findViewById(R.id.page_question_submit).getVisibility() == View.VISIBLE;
    }

    private int color(int index) {
        return choice(index).getCurrentTextColor();
    }

    private int green() {
        return main.getResources().getColor(R.color.deep_green);
    }

    /**
     * Maps the app's recorded choices to their choice ids in recorded order, so the list shows
     * which answer each question kept.
     */
    private List<Integer> answers() {
        List<Integer> ids = new ArrayList<Integer>();
        for (Choice c : app.getAnswers()) {
            ids.add(c.getChoiceId());
        }
        return ids;
    }

    @Test
    public void theQuestionsComeInIndexOrderAndTheSubmittedAnswersGiveTheResult() throws Exception {
        start(R.id.love_test, 4);
        assertEquals("约会时你更喜欢去哪里？ 进度：1/3", question());
        assertEquals("A、安静的咖啡馆", choice(0).getText().toString());
        assertEquals("C、说走就走的旅行", choice(2).getText().toString());
        // On a question that is not the last, a choice moves straight to the next question.
        choose(1);
        assertEquals("看到这幅画，你第一眼注意到什么？ 进度：2/3", question());
        choose(1);
        // On the last question a choice does not advance: 3/3 stays shown, choice C turns deep
        // green and submit appears.
        choose(2);
        assertEquals("吵架之后你通常会？ 进度：3/3", question());
        ProgressBar bar = page("question").findViewById(R.id.page_question_pb);
        assertEquals(3, bar.getProgress());
        assertEquals(3, bar.getMax());
        assertEquals(green(), color(2));
        assertTrue(submitShown());
        // One answer per answered question, in the order they were answered.
        assertEquals("[112, 122, 133]", answers().toString());

        click("question", R.id.page_question_submit);
        assertEquals("你的恋爱类型是什么", text("result", R.id.page_result_ceshi_title));
        assertEquals("温柔型恋人", text("result", R.id.page_result_title));
        assertEquals("你体贴又细心，总能照顾到对方的感受。", text("result", R.id.page_result_content));
        assertEquals("5230人测过", text("result", R.id.page_result_viewnum));
        assertEquals("2条评论", text("result", R.id.page_result_commentnum));

        // Invite sends an ACTION_SEND intent whose text ends with this test's share path.
        click("result", R.id.page_result_invite);
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("ceshi/1?share=1"));
    }

    @Test
    public void aJumpTestFollowsTheChoicesQidAndEndsOnQidZero() throws Exception {
        // Choice 1 on this test's first question jumps past question 2, so progress reads 3/4 next
        // and only three answers are recorded.
        start(R.id.character_test, 1);
        choose(1);
        assertEquals("大路上遇到一位老人，你会？ 进度：3/4", question());
        choose(0);
        assertEquals("终于看到一座小屋，你推开门看到？ 进度：4/4", question());
        // Question 4 ends the test, yet submit stays hidden until a choice is made there.
        assertTrue(!submitShown());
        choose(0);
        assertTrue(submitShown());
        assertEquals("[712, 731, 741]", answers().toString());
        click("question", R.id.page_question_submit);
        assertEquals("稳重的领路人", text("result", R.id.page_result_title));
    }

    @Test
    public void goingBackShowsThePreviousQuestionWithItsAnswer() throws Exception {
        start(R.id.love_test, 4);
        // Going back after choice 0 shows question 1 with that choice still green; choosing again
        // replaces the kept answer rather than adding one, so the list holds only 112.
        choose(0);
        click("question", R.id.page_question_pre);
        assertEquals("约会时你更喜欢去哪里？ 进度：1/3", question());
        assertEquals(green(), color(0));
        choose(1);
        assertEquals("[112]", answers().toString());

        choose(1);
        choose(2);
        // Going back from the last question drops its answer: the list shrinks to two entries and
        // submit hides until question 3 is answered again.
        click("question", R.id.page_question_pre);
        assertEquals("看到这幅画，你第一眼注意到什么？ 进度：2/3", question());
        assertEquals(green(), color(1));
        assertEquals("[112, 122]", answers().toString());
        assertTrue(!submitShown());
    }

    @Test
    public void aMembersOnlyTestAsksForALoginBeforeItsResult() throws Exception {
        start(R.id.member_test, 1);
        choose(0);
        choose(0);
        // Without a login, submit opens the login page and no result page is added; submitting
        // again after logging in reaches the result.
        click("question", R.id.page_question_submit);
        assertEquals("login", app.peekTitle());
        assertNull(main.getFragmentManager().findFragmentByTag("result"));

        logIn("xiaobian@example.com");
        click("question", R.id.page_question_submit);
        assertEquals("稳健型", text("result", R.id.page_result_title));
    }

    @Test
    public void leavingAnOpenTestAsksFirst() throws Exception {
        start(R.id.love_test, 1);
        // The menu back button asks before leaving; the neutral button keeps the question page on
        // top.
        click("question", R.id.page_menu_back);
        assertEquals("真的放弃当前测试吗？", shadowOf(dialog()).getMessage().toString());
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("question", app.peekTitle());

        // Once confirmed, the next button replaces the question page with the next test's detail
        // page, so the title stack holds the list and that page.
        click("question", R.id.page_menu_next);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("你会在什么年纪结婚", text("ceshi", R.id.page_ceshi_title));
        assertEquals("[ceshilist, ceshi]", app.getTitles().toString());

        click("ceshi", R.id.page_ceshi_start);
        // A system back press asks too; confirming pops back to the list without finishing the
        // activity.
        main.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("[ceshilist]", app.getTitles().toString());
        assertNull(main.getFragmentManager().findFragmentByTag("question"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void theCachedListAndQuestionsShowWhenTheServerCannotBeReached() throws Exception {
        // The first run loads the list and questions from the test server. The test then leaves
        // and moves the API base off the server before reopening the same test, so the question
        // can only come from what that first run kept.
        start(R.id.love_test, 4);
        main.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        click("ceshilist", R.id.page_ceshi_list_back);
        System.setProperty("ceshi.api.base", "http://127.0.0.1:1/");
        tap(category(R.id.love_test), 4);
        click("ceshi", R.id.page_ceshi_start);
        assertEquals("约会时你更喜欢去哪里？ 进度：1/3", question());
    }

    @Test
    public void questionsThatFailToLoadCanBeLoadedAgain() throws Exception {
        tap(category(R.id.love_test), 4);
        // The base changes after the detail page is shown, so only the question load fails.
        System.setProperty("ceshi.api.base", "http://127.0.0.1:1/");
        click("ceshi", R.id.page_ceshi_start);
        ViewGroup choices = page("question").findViewById(R.id.page_question_choices_ll);
        System.setProperty("ceshi.api.base", server.baseUrl());
        // With the base restored, tapping the first child of the choices container loads the
        // questions again; settle lets that load finish before the check.
        choices.getChildAt(0).performClick();
        settle();
        assertEquals("约会时你更喜欢去哪里？ 进度：1/3", question());
    }
}
