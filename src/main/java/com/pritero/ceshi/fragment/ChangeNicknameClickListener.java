/*
 * Forwards each tap to SettingFragment.showChangeNickname and keeps no state besides its owning
 * fragment.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class ChangeNicknameClickListener implements View.OnClickListener {

	final SettingFragment owner;

	ChangeNicknameClickListener(SettingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.showChangeNickname();
	}
}
