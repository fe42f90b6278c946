/*
 * Handles the friend list HTTP reply. onStart shows loading and onFinish hides it; onFailure logs
 * the content and shows the network error. onSuccess turns each entry of the users array into an
 * unchecked Invitee with avatar and screen name, adds it to sinaAllFriends and
 * sinaFilteredFriends, and refreshes sinaAdapter.
 */
package com.pritero.ceshi.fragment;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.pritero.ceshi.model.Invitee;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取好友列表回调函数
 *
 */
class FriendListCallback extends JsonHttpResponseHandler {
	final InviteFragment fragment;
	
	FriendListCallback(InviteFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
    public void onSuccess(JSONObject response) {
		try {
			JSONArray arr = response.getJSONArray("users");
			int len = arr.length();
			for (int i = 0; i < len; i++) {
				JSONObject obj = arr.getJSONObject(i);
				Invitee im = new Invitee();
				im.setAvatar(obj.getString("profile_image_url"));
				im.setUserName(obj.getString("screen_name"));
				im.setEnabled(false);
				fragment.sinaAllFriends.add(im);
				// One Invitee object goes into both lists, so a toggle in the filtered list also
				// holds in the full list.
				fragment.sinaFilteredFriends.add(im);
			}
			if (len > 0) {
				fragment.sinaAdapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			fragment.application.showToast(fragment.activity, "好友列表获取失败");
		}
		
    }
	
	@Override
    public void onFailure(Throwable error, String content) {  
        super.onFailure(error, content);
        Log.e(fragment.logTag, content);
        fragment.showNetworkError();
    }

	@Override
	public void onFinish() {
		super.onFinish();
        // Hides the loading shown in onStart().
        fragment.application.hideLoading();
	}

	@Override
	public void onStart() {
		super.onStart();
        fragment.application.showLoading(fragment.activity);
	}
	
}
