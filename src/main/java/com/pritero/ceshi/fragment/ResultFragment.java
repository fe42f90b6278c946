/*
 * Shows a test's result article with its view and comment counts. initData takes one of two paths.
 * Without a current test, it shows the counts from the TestInfo given to setTestResult and submits
 * the saved token, test id and stored choice ids; ResultResponseHandler then stores the returned
 * article and calls fillViews. With a current test, it takes the article and counts straight from
 * that test. setTestResult must be called before initData on the first path.
 */
package com.pritero.ceshi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pritero.ceshi.R;
import com.pritero.ceshi.model.Article;
import com.pritero.ceshi.model.Choice;
import com.pritero.ceshi.model.TestInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class ResultFragment extends BaseFragment
{

	private TextView testTitleView;
	private TextView viewCountView;
	private TextView commentCountView;
	private TextView questionTitleView;
	private TextView contentView;
	private Button inviteButton;
	/**
	 * Set through setTestResult; it is also what getActiveTest returns.
	 */
	private TestInfo testResult;
	Article result;
	public String resultTag = "result";
	String logTag = "ResultFragment";

	public ResultFragment()
	{
	}

	private void bindViews(View view)
	{
		testTitleView = (TextView) view.findViewById(R.id.page_result_ceshi_title);
		viewCountView = (TextView) view.findViewById(R.id.page_result_viewnum);
		commentCountView = (TextView) view.findViewById(R.id.page_result_commentnum);
		questionTitleView = (TextView) view.findViewById(R.id.page_result_title);
		contentView = (TextView) view.findViewById(R.id.page_result_content);
		inviteButton = (Button) view.findViewById(R.id.page_result_invite);
		inviteButton.setOnClickListener(new ShareClickListener(this));
	}

	/**
	 * Needs result to be set first. When both testResult and currentTest exist, currentTest's
	 * counts win because they are written last.
	 */
	final void fillViews()
	{
		questionTitleView.setText(result.getTitle());
		contentView.setText(result.getContent());
		if (testResult != null)
		{
			viewCountView.setText(testResult.getViewText());
			commentCountView.setText(testResult.getCommentText());
		}
		if (currentTest != null)
		{
			viewCountView.setText(currentTest.getTestInfo().getViewText());
			commentCountView.setText(currentTest.getTestInfo().getCommentText());
		}
	}

	@Override
	public TestInfo getActiveTest()
	{
		return testResult;
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
	{
		View view = layoutinflater.inflate(R.layout.page_result, viewgroup, false);
		bindViews(view);
		initMenuButtons(view);
		return view;
	}

	@Override
	protected void initData()
	{
		super.initData();
		if (currentTest == null)
		{
			testTitleView.setText(testResult.getTitle());
			viewCountView.setText(testResult.getViewText());
			commentCountView.setText(testResult.getCommentText());
			// A missing token reaches submitAnswers as null.
			String token = application.getPreferences().getString("token", null);
			String testId = testResult.getTestId();
			ArrayList<String> choiceIds = new ArrayList<String>();
			String choiceId;
			// Builds one string id per stored choice, in the order the application holds them; the
			// add runs as the loop's update step after each assignment.
			for(Iterator<Choice> iterator = application.getChoices().iterator(); iterator.hasNext(); choiceIds.add(choiceId))
				choiceId = String.valueOf(iterator.next().getChoiceId());

		    api.submitAnswers(token, testId, choiceIds, new ResultResponseHandler(this));
		} else {
			result = currentTest.getArticle();
			testTitleView.setText(currentTest.getTestInfo().getTitle());
			fillViews();
		}
	}

	public void setTestResult(TestInfo testinfo)
	{
		testResult = testinfo;
	}

}
