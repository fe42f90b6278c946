package com.pritero.ceshi.fragment;

import android.view.View;

/**
 * Keeps no state; each tap opens the owner's reset-password page.
 */
class ResetPasswordClickListener implements View.OnClickListener {

	final SettingFragment owner;

	ResetPasswordClickListener(SettingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.showResetPassword();
	}
}
