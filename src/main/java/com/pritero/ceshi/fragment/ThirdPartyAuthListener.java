/*
 * Receives the social SDK's authorization callbacks for a login, with the platform name fixed at
 * construction. Method b shows the loading indicator, and the remaining callbacks hide it again
 * unless a non-empty "uid" arrives. In that case the uid is sent to api.loginByOpenId with a
 * ThirdPartyLoginCallback that carries this listener, the service and both platform values.
 */
package com.pritero.ceshi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ThirdPartyAuthListener implements SocializeListeners.UMAuthListener {

	private final String platform;

	private final UMSocialService service;

	final BaseFragment owner;

	ThirdPartyAuthListener(BaseFragment owner, String platform, UMSocialService service) {
		this.owner = owner;
		this.platform = platform;
		this.service = service;
	}

	@Override
	public void a( com.umeng.socialize.bean.SHARE_MEDIA platform ) {
		owner.application.hideLoading();
	}

	@Override
	public void a( Bundle value, final com.umeng.socialize.bean.SHARE_MEDIA pf ) {
		if( value != null && !TextUtils.isEmpty(value.getString("uid")) ){
			String openid = value.getString("uid");
			Log.i(owner.tag, "openid:" + openid);

			// The server call uses the platform string given to the constructor, while pf, the
			// SDK's own value, is only passed on to the callback.
			owner.api.loginByOpenId(platform, openid, new ThirdPartyLoginCallback(this, service, pf, platform));

		} else {
			owner.application.showToast(owner.activity, "授权失败");
			owner.application.hideLoading();
		}
	}

	@Override
	public void a( com.umeng.socialize.a.a_2 e, com.umeng.socialize.bean.SHARE_MEDIA pf) {
		// String.valueOf turns a null message into the text "null", because Log.e rejects a null
		// message.
		Log.e(owner.tag, String.valueOf(e.getMessage()));
		owner.application.showToast(owner.activity, "授权失败");
		owner.application.hideLoading();
	}

	@Override
	public void b( com.umeng.socialize.bean.SHARE_MEDIA pf) {
		owner.application.showLoading(owner.activity);
	}
}
