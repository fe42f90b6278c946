/*
 * Routes a tap on the home avatar: when the "token" preference is absent it opens login; otherwise
 * it makes the application's pending test the current one.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {

	final HomeFragment owner;

	AvatarClickListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		String token = this.owner.application.preferences()
				.getString("token", null);
		if (token == null) {
			this.owner.showLogin();
		} else {
			this.owner.setCurrentTest(this.owner.application
					.getPendingTest());
		}
	}
}
