/*
 * Handles the data reply that AuthListener asks for: it logs every entry, and unless the status is
 * 200 with uid and access_token present, it shows the failure toast and hides loading. On success
 * it saves a token record in the application's preferences, hides loading and calls
 * checkSinaBinding on the fragment it reaches through authListener.
 */
package com.pritero.ceshi.fragment;

import android.util.Log;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;
import java.util.Map;

class AuthDataListener implements SocializeListeners.UMDataListener {
	final AuthListener authListener;
	
	AuthDataListener(AuthListener authListener) {
		this.authListener = authListener;
	}

	@Override
	public void b() {
		authListener.fragment.application.showLoading(authListener.fragment.activity);
	}

	@Override
	public void a(int status, Map<String, Object> info) {
		// A null map becomes empty, so the loop logs nothing and the check below fails.
		if (info == null) {
			info = new HashMap<String, Object>();
		}
		for (String key : info.keySet()) {
			Log.i(authListener.fragment.logTag, key + ":" + info.get(key));
		}
		// Both "uid" and "access_token" must be present in a successful (200) reply.
		if (status != 200 || !info.containsKey("uid") || !info.containsKey("access_token")) {
			authListener.fragment.application.showToast(authListener.fragment.activity, "授权失败");
			authListener.fragment.application.hideLoading();
			return;
		}
		String uid = info.get("uid").toString();
		String token = info.get("access_token").toString();
		// Expiry in epoch seconds, e.g. at 1,000,000 s now it is 1,579,600.
		long expiresIn = System.currentTimeMillis() / 1000 + 579600;
		StringBuilder sb = new StringBuilder();
		// Saved as token;expiry;uid, e.g. abc;1579600;42.
		sb.append(token).append(";").append(expiresIn).append(";").append(uid);
		authListener.fragment.application.getPrefs().edit().putString("snsToken", sb.toString()).commit();
		authListener.fragment.application.hideLoading();
		authListener.fragment.checkSinaBinding();
	}

}
