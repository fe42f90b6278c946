/*
 * On submit, sends the user to login when the test requires it and no token is stored in
 * preferences; otherwise it pops two fragments and shows the active test's result.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final QuestionFragment fragment;

    SubmitClickListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.quiz.isRequireLogin()
                && fragment.application.getPreferences()
                        .getString("token", null) == null) {
            fragment.showLogin();
        } else {
            fragment.popFragment();
            fragment.popFragment();
            fragment.showResult(fragment.getActiveTest());
        }
    }
}
