/*
 * Handles a tap on a test row, whose tag is its TestDetail: on the logged-in user's own page it
 * shows the result, otherwise it opens the test.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

import com.pritero.ceshi.model.TestDetail;

class UserPostClickListener implements View.OnClickListener {

	final UserFragment owner;

	UserPostClickListener(UserFragment outer) {
		owner = outer;
	}

	@Override
	public void onClick(View view) {
		TestDetail test = (TestDetail) view.getTag();
		if( owner.loginUser != null && owner.loginUser.getId() == owner.pageUser.getId() ){
			owner.showResultFor(test);
		}else{
			owner.openTest(test);
		}
	}
}
