/*
 * Receives a social platform's user data for the platform name given at construction. b shows the
 * loading indicator. a logs every returned key. When both "uid" and "screen_name" are present, it
 * passes them with the platform to onSnsLoginResult on owner.owner.owner. Otherwise it shows a
 * toast, and either way it hides the indicator.
 */
package com.pritero.ceshi.fragment;

import android.util.Log;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;
import java.util.Map;

class SocialAuthListener implements SocializeListeners.UMDataListener {
	final ThirdPartyLoginCallback owner;

	private final String platform;

	SocialAuthListener(ThirdPartyLoginCallback owner,String platform){
		this.owner=owner;
		this.platform=platform;
	}

	@Override
	public void b() {
		owner.owner.owner.application.showLoading(owner.owner.owner.activity);
	}

	@Override
	public void a(int status, Map<String, Object> map) {
		// A null map is treated as empty, which leads to the toast branch.
		if (map == null) {
			map = new HashMap<String, Object>();
		}
		for (String key : map.keySet()) {
			Log.i(owner.owner.owner.tag, key + ":" + map.get(key));
		}
		if (map.containsKey("uid") && map.containsKey("screen_name")) {
			String userId = map.get("uid").toString();
			String nickname = map.get("screen_name").toString();
			owner.owner.owner.onSnsLoginResult(platform, userId, nickname);
			owner.owner.owner.application.hideLoading();
		} else {
			owner.owner.owner.application.showToast(owner.owner.owner.activity, "第三方平台无返回信息，无法进行绑定。");
			owner.owner.owner.application.hideLoading();
		}
	}
}
