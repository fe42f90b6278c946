/*
 * Handles the update-check result for SettingFragment. Statuses 0 and 2 pass the activity and
 * response to com.umeng.update.c.a, statuses 1 and 3 show a toast, and any other status does
 * nothing.
 */
package com.pritero.ceshi.fragment;

class UpdateCheckListener implements com.umeng.update.k {

	final SettingFragment owner;

	UpdateCheckListener(SettingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void a(int status, com.umeng.update.o response) {

		switch (status) {
		case 0: // has update
			com.umeng.update.c.a(owner.activity, response);
			break;
		case 1: // has no update
			owner.application.showToast(owner.activity, "已经是最新版了");
			break;
		case 2:
			com.umeng.update.c.a(owner.activity, response);
			break;
		case 3: // time out
			owner.application.showToast(owner.activity, "网络超时");
			break;
		}
	}
}
