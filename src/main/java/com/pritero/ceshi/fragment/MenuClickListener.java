/*
 * Sends clicks on the page menu buttons to the BaseFragment it holds. Comment and share go
 * straight through. Back, previous and next act at once, or, while testInProgress is set, open the
 * give-up dialog with a listener that wraps this object.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

import com.pritero.ceshi.R;

class MenuClickListener implements View.OnClickListener {
	final BaseFragment fragment;

	MenuClickListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Ids other than these five menu buttons are ignored.
		switch (v.getId()) {
		case R.id.page_menu_back:
			// While a test runs, back, previous and next open the give-up dialog first, each with
			// its own listener.
			if (fragment.testInProgress) {
				fragment.showGiveUpDialog(new GiveUpBackListener(this));
			} else {
				fragment.popFragment();
			}
			break;
		case R.id.page_menu_comment:
			fragment.showComments();
			break;
		case R.id.page_menu_share:
			fragment.share();
			break;
		case R.id.page_menu_pre:
			if (fragment.testInProgress) {
				fragment.showGiveUpDialog(new GiveUpPreviousListener(this));
			} else {
				fragment.showPreviousTest();
			}
			break;
		case R.id.page_menu_next:
			if (fragment.testInProgress) {
				fragment.showGiveUpDialog(new GiveUpNextListener(this));
			} else {
				fragment.showNextTest();
			}
			break;
		}
	}

}
