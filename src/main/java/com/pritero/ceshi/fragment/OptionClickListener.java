package com.pritero.ceshi.fragment;

import android.view.View;

import com.pritero.ceshi.model.Choice;

class OptionClickListener implements View.OnClickListener {
    final QuestionFragment  fragment;
    OptionClickListener(QuestionFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        Choice choice = (Choice) view.getTag();
        // The answer is recorded before advance, which PreClickListener depends on to compare
        // counts.
        fragment.application.getAnswers().add(choice);
        fragment.advance(choice);
    }

}
