package com.pritero.ceshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Takes tests as a new user would, against the server replacement: a category, a normal test and
 * the jump test answered to their results, then the comments, where posting asks for a login and
 * the posted comment shows. Leaves a screenshot of each page in target/screens/take-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class TakeTestRun extends Pages {

    /** Opens the list's test at row and answers it with the choices given. */
    private void take(int row, int[] picks, String name) throws Exception {
        tap(list("ceshilist", R.id.page_ceshi_listview), row);
        Screens.shot(main, name + "-detail");
        click("ceshi", R.id.page_ceshi_start);
        for (int i = 0; i < picks.length; i++) {
            Screens.shot(main, name + "-question" + (i + 1));
            choose(picks[i]);
        }
        Screens.shot(main, name + "-submit");
        click("question", R.id.page_question_submit);
        Screens.shot(main, name + "-result");
    }

    @Test
    public void run() throws Exception {
        category(R.id.love_test);
        Screens.shot(main, "take-1-list");
        take(4, new int[] {0, 1, 2}, "take-2-normal");
        click("result", R.id.page_menu_back);
        click("ceshilist", R.id.page_ceshi_list_back);
        category(R.id.character_test);
        take(1, new int[] {1, 0, 0}, "take-3-jump");
        click("result", R.id.page_menu_comment);
        Screens.shot(main, "take-4-comments");
        click("comment", R.id.page_comment_post);
        Screens.shot(main, "take-5-login");
        logIn("daren@example.com");
        type("comment", R.id.page_comment_content, "走到了河边，挺有意思。");
        click("comment", R.id.page_comment_post);
        Screens.shot(main, "take-6-commented");
    }
}
