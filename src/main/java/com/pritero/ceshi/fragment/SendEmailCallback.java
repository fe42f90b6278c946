/*
 * Reports the result of a password-reset request. It shows a loading overlay while the request
 * runs, a toast chosen by the response code on success, and the fragment's network error on
 * failure.
 */
package com.pritero.ceshi.fragment;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class SendEmailCallback extends JsonHttpResponseHandler {

    final ForgetPasswordFragment owner;

    SendEmailCallback(ForgetPasswordFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSuccess(JSONObject json) {
        try {
            int code = json.getInt("code");

            String message;
            // Every non-zero code gets the same second message, whatever the reason. A body
            // without "code" throws, and no toast appears.
            if (code == 0) {
                message = "邮件已发送，请查收";
            } else {
                message = "邮箱不存在";
            }
            owner.application.showToast(owner.activity, message);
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
        owner.application.hideLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        owner.application.showLoading(owner.activity);
    }

}
