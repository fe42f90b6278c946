/*
 * Sends a platform's uid to the server through the owner's api.bindPlatform: b() shows the owner's
 * progress dialog, and the a() overload given a Bundle reads its "uid" and passes it, with the
 * owner's token and this listener's platform, to bindPlatform, which hands on to
 * BindSuccessCallback. The other two a() overloads hide the progress, and the one given a_2 also
 * shows the "授权失败" toast.
 */
package com.pritero.ceshi.fragment;

import android.os.Bundle;
import android.util.Log;

import com.umeng.socialize.controller.listener.SocializeListeners;

class BindAuthListener implements SocializeListeners.UMAuthListener {

	final SettingFragment owner;
	private final String platform;

	BindAuthListener(SettingFragment owner, String platform) {
		this.owner = owner;
		this.platform = platform;
	}

	@Override
	public void b(com.umeng.socialize.bean.SHARE_MEDIA media) {
		// Progress shown here is hidden by onError, by a(), or by BindSuccessCallback.onFinish() after
		// the bind request.
		this.owner.application.showProgress(this.owner.activity);
	}

	@Override
	public void a(com.umeng.socialize.a.a_2 exception, com.umeng.socialize.bean.SHARE_MEDIA media) {
		this.owner.application.hideProgress();
		this.owner.application.showToast(this.owner.activity, "授权失败");
	}

	@Override
	public void a(Bundle values, com.umeng.socialize.bean.SHARE_MEDIA media) {
		// A null bundle or an empty uid sends no bind request.
		if (values != null) {
			if (values.getString("uid").isEmpty()) {
				return;
			}
			String openId = values.getString("uid");
			Log.i(this.owner.logTag, "openid:" + openId);
			this.owner.api.bindPlatform(this.owner.token, this.platform, openId,
					new BindSuccessCallback(this, this.platform, openId));
		}
	}

	@Override
	public void a(com.umeng.socialize.bean.SHARE_MEDIA media) {
		this.owner.application.hideProgress();
	}
}
