/*
 * Goes back one question in a QuestionFragment and restores which option was picked there, so that
 * ColorHandler can highlight it.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class PreClickListener implements View.OnClickListener {
    final QuestionFragment fragment;

    PreClickListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // answered is reset to false whenever addChoiceView runs, so this acts once per rendered
        // question.
        if (!fragment.answered) {
            fragment.answered = true;
            fragment.submitButton.setVisibility(View.INVISIBLE);
            int questionHistoryCount = fragment.application.getAnswers().size();
            int historyCount = fragment.history.size();

            // With 3 questions in history, 2 answers means the current question is unanswered, so
            // answers[1] is the choice for the previous question; 3 answers drops the current one
            // and again takes answers[1].
            if (questionHistoryCount < historyCount) {
                fragment.selectedChoice = fragment.application.getAnswers().get(
                        questionHistoryCount - 1);
            } else {
                fragment.application.getAnswers().remove(questionHistoryCount - 1);
                fragment.selectedChoice = fragment.application.getAnswers().get(
                        questionHistoryCount - 2);
            }

            // Needs at least two history entries; the button is hidden when the current question
            // has index 1.
            fragment.history.remove(historyCount - 1);
            fragment.currentQuestion = fragment.history.get(historyCount - 2);
            fragment.history.size();
            fragment.showQuestion();
            fragment.showQuestion();
        }
    }
}
