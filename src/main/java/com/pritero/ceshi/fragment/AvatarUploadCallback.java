/*
 * Handles the server reply to an avatar upload started from SettingFragment. The HTTP library
 * calls onStart and onFinish around either onSuccess or onFailure, so the progress indicator shown
 * at the start is always hidden at the end. On success, the returned URL becomes the user's avatar
 * and is saved and posted; on failure, a network error is shown.
 */
package com.pritero.ceshi.fragment;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadCallback extends com.loopj.android.http.JsonHttpResponseHandler {

	final SettingFragment owner;

	AvatarUploadCallback(SettingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(JSONObject data) {
		String avatar;
		try {
			avatar = data.getString("data");
			owner.userInfo.setAvatar(avatar);
			// The whole profile is saved as JSON under "user", which is the key
			// HomeFragment.refreshAvatar reads back.
			owner.application.preferences().edit().putString("user", owner.userInfo.toJsonString()).commit();
			// Message 302 carries the raw URL, and HomeFragment's MessageHandler appends "!80" to
			// it before displaying it.
			owner.application.postMessage(302, avatar);
			owner.application.showToast(owner.activity, "头像修改成功");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		Log.e(this.owner.logTag, content);
		owner.showNetworkError();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		owner.application.hideProgress();
	}

	@Override
	public void onStart() {
		super.onStart();
		owner.application.showProgress(owner.activity);
	}
}
