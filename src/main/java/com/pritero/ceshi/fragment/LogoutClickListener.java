/*
 * Logs the user out. Writing null for "token" and "user" removes both preference keys, and the
 * application's user is cleared. A "com.pritero.ceshi.logout_success" broadcast is then sent and
 * the settings page is popped, and AvatarClickListener then sees no token.
 */
package com.pritero.ceshi.fragment;

import android.content.Intent;
import android.view.View;


class LogoutClickListener implements View.OnClickListener {

	final SettingFragment owner;

	LogoutClickListener(SettingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.application.preferences().edit().putString("token", null)
				.commit();
		owner.application.preferences().edit().putString("user", null)
				.commit();
		owner.application.setUser(null);
		owner.getActivity().sendBroadcast(
				new Intent("com.pritero.ceshi.logout_success"));
		owner.popFragment();
	}
}
