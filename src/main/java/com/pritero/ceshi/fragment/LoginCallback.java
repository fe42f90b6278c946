/*
 * Handles the login HTTP reply for the LoginFragment it holds. onStart and onFinish show and hide
 * loading, and onFailure logs the content and shows the network error. In onSuccess a code of 0
 * passes the whole JSON to handleLoginResult; any other code shows the reply's msg as a toast.
 */
package com.pritero.ceshi.fragment;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆回调函数
 *
 */
class LoginCallback extends JsonHttpResponseHandler {
	final LoginFragment fragment;
	
	LoginCallback(LoginFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	@Override
    public void onSuccess(JSONObject response) {
        try {
        	
			int code = response.getInt("code");
			if (code == 0) {
				fragment.handleLoginResult(response);
			} else {
				String msg = response.getString("msg");
				fragment.application.showToast(fragment.activity, msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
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
