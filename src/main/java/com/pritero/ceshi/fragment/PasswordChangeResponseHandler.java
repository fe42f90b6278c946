package com.pritero.ceshi.fragment;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordChangeResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {
    final ChangePasswordFragment forgetPasswordFragment;

    PasswordChangeResponseHandler(ChangePasswordFragment forgetPasswordFragment) {
        this.forgetPasswordFragment = forgetPasswordFragment;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            // Code 0 is success, and every other code shows the format message. A missing "code"
            // key is only printed, and no toast is shown.
            if (jsonObject.getInt("code") == 0) {
                forgetPasswordFragment.application.showToast(forgetPasswordFragment.activity, "密码修改成功");
            } else {
                forgetPasswordFragment.application.showToast(forgetPasswordFragment.activity, "密码格式不正确");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
        forgetPasswordFragment.showNetworkError();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Pairs with onStart(), which shows the loading indicator on the same fragment.
        forgetPasswordFragment.application.hideLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        forgetPasswordFragment.application.showLoading(forgetPasswordFragment.activity);
    }
}
