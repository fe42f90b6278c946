package com.pritero.ceshi.fragment;

import com.a.a.a.h;

import org.json.JSONException;
import org.json.JSONObject;

class SendEmailCallback extends h {

    final ForgetPasswordFragment owner;

    SendEmailCallback(ForgetPasswordFragment fragment) {
        owner = fragment;
    }

    @Override
    public void a(JSONObject json) {
        try {
            int code = json.getInt("code");

            String message;
            // Code 0 reports that the mail was sent; any other code is reported as a missing
            // address, and the reply's own text is not used.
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
    public void a(Throwable error, String content) {
        // Calls super first, then shows the network error; the page's message view is not updated.
        super.a(error, content);
        owner.showNetworkError();
    }
    
    @Override
    public void b() {
        super.b();
        owner.application.hideLoading();
    }

    @Override
    public void a() {
        super.a();
        owner.application.showLoading(owner.activity);
    }

}
