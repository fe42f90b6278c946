/*
 * Reacts to auth callbacks for the InviteFragment it holds by showing and hiding the application's
 * loading indicator. The bundle callback logs every entry and, if uid is non-empty, passes the
 * activity, platform and a new AuthDataListener wrapping this object to socialService.a.
 * Otherwise, and in the error callback, it shows the failure toast.
 */
package com.pritero.ceshi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.a.a_2;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * sns auth listener
 *
 */
class AuthListener implements SocializeListeners.UMAuthListener {

	final InviteFragment fragment;
	
	AuthListener(InviteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(SHARE_MEDIA platform) {
		fragment.application.hideLoading();
	}

	@Override
	public void a(Bundle value, SHARE_MEDIA platform) {
		// Success needs a non-empty "uid"; a missing or empty value goes to the failure branch below.
		if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
			for (String key : value.keySet()) {
				Log.i(fragment.logTag, key + ":" + value.getString(key));
			}
			String openid = value.getString("uid");
			Log.i(fragment.logTag, "openid:" + openid);
			// Loading stays on here; AuthDataListener hides it on both of its paths.
			fragment.socialService.a(fragment.activity, platform,
					new AuthDataListener(this));
		} else {
			fragment.application.showToast(fragment.activity, "授权失败");
			fragment.application.hideLoading();
		}
	}

	@Override
	public void a(a_2 error,
			SHARE_MEDIA eMedia) {
		// String.valueOf turns a null message into the text null.
		Log.e(fragment.logTag, String.valueOf(error.getMessage()));
		fragment.application.showToast(fragment.activity, "授权失败");
		fragment.application.hideLoading();
	}

	@Override
	public void b(SHARE_MEDIA platform) {
		fragment.application.showLoading(fragment.activity);
	}

}
