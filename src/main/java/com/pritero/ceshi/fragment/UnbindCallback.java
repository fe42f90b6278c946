/*
 * Applies the server's answer to an unbind request from SettingFragment for one platform. When
 * "code" is 0, the matching button returns to the bind1 background and that platform's openid is
 * set to an empty string. The user is then re-saved as JSON under "user". Any other code leaves
 * the buttons and the user unchanged.
 */
package com.pritero.ceshi.fragment;

import com.pritero.ceshi.R;

import org.json.JSONException;
import org.json.JSONObject;

class UnbindCallback extends com.loopj.android.http.JsonHttpResponseHandler {

	final SettingFragment owner;
	private final String platform;

	UnbindCallback(SettingFragment owner, String platform) {
		this.owner = owner;
		this.platform = platform;
	}

	@Override
	public void onSuccess(JSONObject data) {
		int code = 0;
		try {
			code = data.getInt("code");
			if (code == 0) {
				// Only "qq", "sina" and "renren" are matched. An empty openid marks a platform as
				// unbound here, while BindSuccessCallback stores the real id.
				if (platform.equals("qq")) {
					owner.qqButton.setBackgroundResource(R.drawable.bind1);
					owner.userInfo.setQqOpenid("");
				}
				if (platform.equals("sina")) {
					owner.sinaButton.setBackgroundResource(R.drawable.bind1);
					owner.userInfo.setSinaOpenid("");
				}
				if (platform.equals("renren")) {
					owner.renrenButton.setBackgroundResource(R.drawable.bind1);
					owner.userInfo.setRenrenOpenid("");
				}
				owner.application.preferences().edit()
						.putString("user", owner.userInfo.toJsonString())
						.commit();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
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
		// Progress shown here is hidden again in onFinish().
		owner.application.showProgress(owner.activity);
	}
}
