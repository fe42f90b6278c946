/*
 * Handles the reply to the Sina binding check that InviteFragment.checkSinaBinding starts. A
 * positive expire_in replaces the bind panel with the friends panel and binds the stored token to
 * the returned uid. A zero, negative or unreadable expire_in leaves the bind panel showing.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class BindCheckCallback extends JsonHttpResponseHandler {
    final InviteFragment fragment;

    BindCheckCallback(InviteFragment inviteFragment) {
        fragment = inviteFragment;
    }

    @Override
    public void onSuccess(JSONObject rootObject) {
        try {
            long expireIn = rootObject.getInt("expire_in");
            if (expireIn > 0) {
                String openId = rootObject.getString("uid");
                fragment.sinaFriendsPanel.setVisibility(View.VISIBLE);
                fragment.bindPanel.setVisibility(View.GONE);
                // The token passed here is the one checkSinaBinding read from preferences and has
                // just had checked; FriendListCallback handles the bind reply.
                fragment.bindAccount(fragment.accessToken, openId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }
}
