package com.pritero.ceshi.fragment;

import android.util.Log;

import com.a.a.a.h;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆回调函数
 *
 */
class LoginCallback extends h {
	final LoginFragment fragment;
	
	LoginCallback(LoginFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
    public void a(JSONObject response) {
        try {
        	
			int code = response.getInt("code");
			// Code 0 means success; any other code shows the server's "msg".
			if (code == 0) {
				fragment.handleLoginResult(response);
			} else {
				String msg = response.getString("msg");
				fragment.application.showToast(fragment.activity, msg);
			}
		} catch (JSONException e) {
			// Parse errors are only printed; the user sees no message.
			e.printStackTrace();
		}
		
    }
	
	@Override
    public void a(Throwable error, String content) {  
        super.a(error, content);
        Log.e(fragment.logTag, content);
        fragment.showNetworkError();
    }

	@Override
	public void b() {
		super.b();
        // Hides the loading shown in a().
        fragment.application.hideLoading();
	}

	@Override
	public void a() {
		super.a();
        fragment.application.showLoading(fragment.activity);
	}
	
}
