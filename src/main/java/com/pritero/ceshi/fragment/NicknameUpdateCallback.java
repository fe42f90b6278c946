/*
 * Handles the server reply to a nickname change. Code 0 updates the owner's user, saves it under
 * "user" in preferences, sends message 301 carrying the new name and pops the page. Any other code
 * shows the first nickname error. Loading is shown on start and hidden on finish.
 */
package com.pritero.ceshi.fragment;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NicknameUpdateCallback extends JsonHttpResponseHandler {
	final ChangeNicknameFragment owner;

	/**
	 * Captured when the change is submitted and applied on success, rather than reading the input
	 * field again.
	 */
	private final String nickname;

	NicknameUpdateCallback(ChangeNicknameFragment owner,String nickname){
		this.owner=owner;
		this.nickname=nickname;
	}
	@Override
	public void onSuccess(JSONObject response) {
		try {
			int code = response.getInt("code");
			if (code == 0) {
				owner.application.showToast(owner.activity, "昵称修改成功");
				owner.user.setNickname(nickname);

				// commit() writes synchronously, so the stored user is already updated before
				// message 301 is sent.
				owner.application.getPreferences().edit().putString("user", owner.user.toJsonString())
						.commit();
				owner.application.sendMessage(301, nickname);
				owner.popFragment();
			} else {
				JSONObject errors = response.getJSONObject("errors");

				if (errors.has("nickname")) {
					JSONArray nicknameErrors = errors.getJSONArray("nickname");
					// Only the first error in the array is shown. "duplicate_nickname" gets a
					// readable toast, and any other code is shown as its raw string.
					String nicknameError = nicknameErrors.getString(0);

					if (nicknameError.equals("duplicate_nickname")) {
						owner.application.showToast(owner.activity, "昵称已经被注册");
					} else {
						owner.application.showToast(owner.activity, nicknameError);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable throwable, String s) {
		super.onFailure(throwable, s);
		owner.showNetworkError();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		owner.application.hideLoading();
	}

	@Override
	public void onStart() {
		super.onStart();
		owner.application.showLoading(owner.activity);
	}
}
