/*
 * Handles the register response. Loading shows on start and hides on finish, and a failure logs
 * the message and shows the network error. A success body with code 0 shows a toast and passes the
 * whole body to handleLoginResult; any other code toasts the server's msg.
 */
package com.pritero.ceshi.fragment;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseHandler extends JsonHttpResponseHandler
{
	final RegisterFragment fragment;

	RegisterResponseHandler(RegisterFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Throwable throwable, String s)
	{
		super.onFailure(throwable, s);
		Log.e(fragment.logTag, s);
		fragment.showNetworkError();
	}

	@Override
	public void onFinish()
	{
		super.onFinish();
		fragment.application.hideLoading();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		fragment.application.showLoading(fragment.activity);
	}

	@Override
	public void onSuccess(JSONObject jsonobject)
	{
		try
		{
			if (jsonobject.getInt("code") == 0)
			{
				fragment.application.showToast(fragment.activity, "注册成功");
				fragment.handleLoginResult(jsonobject);
			} else {
				String s = jsonobject.getString("msg");
				// The server's msg is shown with a line break appended.
				fragment.application.showToast(fragment.activity, (new StringBuilder(String.valueOf(s))).append("\r\n").toString());
			}

			return;
		}
		catch (JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}
	}
}
