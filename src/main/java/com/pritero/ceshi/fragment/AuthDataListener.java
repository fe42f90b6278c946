package com.pritero.ceshi.fragment;

import android.util.Log;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

/**
 * Saves the token, expiry and uid to prefs, then checks the Sina binding.
 */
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
		for (String key : info.keySet()) {
			Log.i(authListener.fragment.logTag, key + ":" + info.get(key));
		}
		// Both "uid" and "access_token" must be present.
		String uid = info.get("uid").toString();
		String token = info.get("access_token").toString();
		// Expiry in epoch seconds: at 1,000,000,000 s it stores 1,000,579,600.
		long expiresIn = System.currentTimeMillis() / 1000 + 579600;
		StringBuilder sb = new StringBuilder();
		// Stored as "token;expiry;uid", e.g. "abc;1000579600;42".
		sb.append(token).append(";").append(expiresIn).append(";").append(uid);
		// commit() writes before checkSinaBinding runs.
		authListener.fragment.application.getPrefs().edit().putString("snsToken", sb.toString()).commit();
		authListener.fragment.application.hideLoading();
		authListener.fragment.checkSinaBinding();
	}

}
