/*
 * Handles the password change response: onStart shows the loading indicator, onSuccess picks a
 * toast from the response's "code", onFailure reports a network error, and onFinish hides the
 * indicator.
 */
package com.pritero.ceshi.fragment;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordChangeResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {
    final ChangePasswordFragment fragment;

    PasswordChangeResponseHandler(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            // Code 0 shows one toast and any other code shows the other. A missing "code" throws
            // JSONException, which is printed, and no toast appears.
            if (jsonObject.getInt("code") == 0) {
                fragment.application.showToast(fragment.activity, "密码修改成功");
            } else {
                fragment.application.showToast(fragment.activity, "密码格式不正确");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        fragment.showNetworkError();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Pairs with onStart(), which shows the loading indicator on the same fragment.
        fragment.application.hideLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.application.showLoading(fragment.activity);
    }
}
