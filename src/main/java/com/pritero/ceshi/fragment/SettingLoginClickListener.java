package com.pritero.ceshi.fragment;

import android.view.View;

/**
 * Keeps no state; each tap opens the owner's login page.
 */
class SettingLoginClickListener implements View.OnClickListener {

	final SettingFragment owner;

	SettingLoginClickListener(SettingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.showLogin();
	}
}
