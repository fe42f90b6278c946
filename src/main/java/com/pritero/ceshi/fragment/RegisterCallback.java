/*
 * Interprets the server reply to BindFragment's register request. A "code" of 0 shows a success
 * toast and passes the whole reply to the fragment's handleLoginResult. Any other code turns the
 * "errors" object into lines in the fragment's message view. Progress is shown in onStart and
 * hidden in onFinish around either outcome.
 */
package com.pritero.ceshi.fragment;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterCallback extends com.loopj.android.http.JsonHttpResponseHandler {

	final BindFragment owner;

	RegisterCallback(BindFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(JSONObject data) {
		int code = 0;
		JSONArray temp;
		try {
			code = data.getInt("code");
			if (code == 0) {
				this.owner.application.showToast(this.owner.activity, "登录成功");
				this.owner.handleLoginResult(data);
			} else {
				// Only the first entry of each array is read, and the known duplicate codes are
				// replaced by fixed text. For example, {"username":["duplicate_username"]} yields
				// the single line 邮箱已被注册 followed by \r\n, while other entries are shown as sent.
				// A missing "errors" key or an empty array throws, and the exception is only
				// logged.
				JSONObject errors = data.getJSONObject("errors");
				StringBuilder message = new StringBuilder();
				temp = errors.optJSONArray("nickname");
				if (temp != null) {
					if (temp.getString(0)
							.equals("duplicate_nickname")) {
						message.append("昵称已被注册");
					} else {
						message.append(temp.getString(0));
					}
					message.append("\r\n");
				}
				temp = errors.optJSONArray("username");
				if (temp != null) {
					if (temp.getString(0)
							.equals("duplicate_username")) {
						message.append("邮箱已被注册");
					} else {
						message.append(temp.getString(0));
					}
					message.append("\r\n");
				}
				temp = errors.optJSONArray("password1");
				if (temp != null) {
					message.append(temp.getString(0));
					message.append("\r\n");
				}
				this.owner.messageView.setText(message.toString());
			}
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
		this.owner.application.hideProgress();
	}

	@Override
	public void onStart() {
		super.onStart();
		this.owner.application.showProgress(this.owner.activity);
	}

}
