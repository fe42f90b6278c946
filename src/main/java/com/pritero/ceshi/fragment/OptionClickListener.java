/*
 * Handles a tap on one answer option of a QuestionFragment: it recolors the option titles so only
 * the tapped one is highlighted, records the choice in the application and moves the fragment on
 * to the next question.
 */
package com.pritero.ceshi.fragment;

import android.view.View;
import android.widget.TextView;

import com.pritero.ceshi.R;
import com.pritero.ceshi.model.Choice;

import java.util.Iterator;

class OptionClickListener implements android.view.View.OnClickListener
{
	final QuestionFragment fragment;

	OptionClickListener(QuestionFragment questionfragment)
	{
		super();
		this.fragment = questionfragment;
	}

	@Override
	public void onClick(View view)
	{
		// The tapped view is the option row, tagged with its Choice in addChoiceView; the titles
		// in choiceViews carry the same tag, so their ids are compared with it.
		Choice choice = (Choice)view.getTag();
		// Highlight the picked option, reset the others
		for (Iterator iterator = fragment.choiceViews.iterator(); iterator.hasNext();)
		{
			TextView textview2 = (TextView)iterator.next();
			TextView textview1;
			if (((Choice)textview2.getTag()).getChoiceId() == choice.getChoiceId())
				textview1 = textview2;
			else
				textview1 = null;
			if (textview1 != null)
				textview1.setTextColor(fragment.activity.getResources().getColor(R.color.deep_green));
			else
				textview2.setTextColor(fragment.activity.getResources().getColor(R.color.black));
		}

		// The current question was already answered: replace the previous answer
		if (fragment.application.getChoices().size() == fragment.history.size())
			fragment.application.removeLastChoice();
		// For example, on the third question history holds 3 entries: with 3 choices already
		// recorded, the third is replaced; with 2, a new one is added.
		fragment.application.addChoice(choice);
		fragment.advance(choice);
	}
}
