/*
 * Applies the server's answer to a bind request made through a BindAuthListener, and reaches the
 * fragment's widgets and user through owner.owner. When "code" is 0, the matching platform's
 * button switches to the bind2 background and the openid is stored on the user. The whole user is
 * then saved as JSON under "user". Any other code changes nothing, and progress is hidden in
 * onFinish whatever the outcome.
 */
package com.pritero.ceshi.fragment;

import com.pritero.ceshi.R;

import org.json.JSONException;
import org.json.JSONObject;

class BindSuccessCallback extends com.loopj.android.http.JsonHttpResponseHandler {

	final BindAuthListener owner;
	private final String platform;
	private final String openId;

	BindSuccessCallback(BindAuthListener owner, String platform, String openId) {
		this.owner = owner;
		this.platform = platform;
		this.openId = openId;
	}

	@Override
	public void onSuccess(JSONObject data) {
		try {
			int code = data.getInt("code");
			if (code == 0) {
				// The platform is matched against "qq", "sina" and "renren". Any other value skips
				// the button and openid updates but still re-saves the unchanged user.
				if (this.platform.equals("qq")) {
					this.owner.owner.qqButton.setBackgroundResource(R.drawable.bind2);
					this.owner.owner.userInfo.setQqOpenid(this.openId);
				}
				if (this.platform.equals("sina")) {
					this.owner.owner.sinaButton.setBackgroundResource(R.drawable.bind2);
					this.owner.owner.userInfo.setSinaOpenid(this.openId);
				}
				if (this.platform.equals("renren")) {
					this.owner.owner.renrenButton.setBackgroundResource(R.drawable.bind2);
					this.owner.owner.userInfo.setRenrenOpenid(this.openId);
				}
				this.owner.owner.application.preferences().edit()
						.putString("user", this.owner.owner.userInfo.toJsonString()).commit();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	
	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		this.owner.owner.showNetworkError();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		this.owner.owner.application.hideProgress();
	}
}
