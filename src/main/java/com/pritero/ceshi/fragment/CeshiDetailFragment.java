/*
 * Shows one test's title, view and comment counts, brief, cover image and an optional members-only
 * tip. initData adjusts the navigation buttons and then calls onAfterNavigate, which renders
 * whatever getActiveTest returns. When that is null and a positive id was given through
 * setCeshiId, it requests the detail with a CeshiDetailCallback. That callback's success handler
 * stores the parsed test and calls onAfterNavigate again. setCeshiId therefore has to be called
 * before onAfterNavigate first runs for the fetch to happen.
 */
package com.pritero.ceshi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritero.ceshi.R;
import com.pritero.ceshi.model.TestInfo;

/**
 * 自测详情
 */
public class CeshiDetailFragment extends BaseFragment {

	private TextView ceshiTitleView;
	private TextView viewCountView;
	private TextView commentCountView;
	private TextView contentView;
	private ImageView coverView;
	private Button startButton;
	private TextView tipView;

	/**
	 * Read only when there is no active test. The default of 0 means no detail request is made.
	 */
	private int ceshiId;
	public String pageName ="ceshi";

	public void setCeshiId(int id) {
		ceshiId = id;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View fragmentView = inflater.inflate(R.layout.page_ceshi, container, false);
		bindViews(fragmentView);
		initMenuButtons(fragmentView);

		return fragmentView;
	}

	@Override
	protected void initData() {
		super.initData();

		// With an empty test list there is nothing to step through, so both previous and next are
		// disabled. Nothing in this class enables them again.
		if (getTestList().size() == 0) {
			previousButton.setEnabled(false);
			nextButton.setEnabled(false);
		}

		onAfterNavigate();
	}

	@Override
	protected void onAfterNavigate() {
		super.onAfterNavigate();

		TestInfo test = getActiveTest();

		if (null == test) {

			// Ids of 0 or below skip the request, leaving the views with their layout defaults.
			if (ceshiId > 0) {
				loadDetail();
			}

		} else {

			if (test.isRequireLogin()) {
				tipView.setText("温馨提示：此测试结果仅对会员开放");
			} else {
				tipView.setText("");
			}

			ceshiTitleView.setText(test.getTitle());
			viewCountView.setText(test.getViewText());
			commentCountView.setText(test.getCommentText());
			contentView.setText(test.getBrief());

			// The suffix is appended to the cover URL as given; for example, a cover ending in
			// a.jpg is requested as a.jpg!600.
			ImageLoader.getInstance().displayImage(test.getCover() + "!600", coverView);
		}
	}

	protected void loadDetail() {
		api.loadCeshiDetail(ceshiId, new CeshiDetailCallback(this));
	}

	protected void bindViews(View view) {
		// Giving the root view a click listener with an empty body makes it clickable, so taps on
		// empty areas are consumed by this page and do not reach views beneath it.
		view.setOnClickListener(new NoopClickListener(this));
		ceshiTitleView = (TextView) view.findViewById(R.id.page_ceshi_title);
		viewCountView = (TextView) view.findViewById(R.id.page_ceshi_viewnum);
		commentCountView = (TextView) view.findViewById(R.id.page_ceshi_commentnum);
		contentView = (TextView) view.findViewById(R.id.page_ceshi_content);
		coverView = (ImageView) view.findViewById(R.id.page_ceshi_cover);
		startButton = (Button) view.findViewById(R.id.page_ceshi_start);
		startButton.setOnClickListener(new StartClickListener(this));
		tipView = (TextView) view.findViewById(R.id.page_ceshi_tip);
	}
}
