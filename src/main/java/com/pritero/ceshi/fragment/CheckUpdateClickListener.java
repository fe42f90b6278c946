/*
 * Forwards each tap to SettingFragment.checkUpdate and keeps no state besides its owning fragment.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class CheckUpdateClickListener implements View.OnClickListener {

	final SettingFragment owner;

	CheckUpdateClickListener(SettingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.checkUpdate();
	}
}
