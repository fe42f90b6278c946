/*
 * Handles the reply to each per-friend invite message sent by InviteCallback. Every override only
 * defers to the default JsonHttpResponseHandler behaviour, so the results are never inspected.
 */
package com.pritero.ceshi.fragment;

import com.loopj.android.http.JsonHttpResponseHandler;

class InviteResultCallback extends JsonHttpResponseHandler {
    final InviteCallback inviteCallback;

    InviteResultCallback(InviteCallback callback) {
        inviteCallback = callback;
    }

    @Override
    public void onSuccess(String json) {
        super.onSuccess(json);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
