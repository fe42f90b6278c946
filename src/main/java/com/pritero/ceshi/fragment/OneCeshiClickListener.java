/*
 * Opens the daily recommended test that HomeFragment.showOneCeshi stored as the view's tag, and a
 * tap before any tag is set does nothing. The current test is set and the test list emptied before
 * navigating.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

import com.pritero.ceshi.model.TestInfo;

class OneCeshiClickListener implements View.OnClickListener {

	final HomeFragment owner;

	OneCeshiClickListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() != null) {
			TestInfo test = (TestInfo) v.getTag();
			this.owner.application.setCurrentTest(test);
			this.owner.application.getTestList().clear();
			this.owner.gotoCurrentTest();
		}
	}
}
