/*
 * Calls popFragment on the owning UserFragment when its back button view is clicked.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final UserFragment owner;

	BackClickListener(UserFragment outer) {
		owner = outer;
	}

	@Override
	public void onClick(View view) {
		owner.popFragment();
	}
}
