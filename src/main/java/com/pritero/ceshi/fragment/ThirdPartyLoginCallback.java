/*
 * Handles the server's answer to a third-party login attempt. Code 0 hands the response to the
 * owning fragment's handleLoginResult. Code -3 calls the social service's a() with the activity,
 * the platform value and a new SocialAuthListener carrying this callback and the platform name.
 * Any other code does nothing. Failures log the body and show the network error, and the loading
 * indicator is hidden when the request finishes.
 */
package com.pritero.ceshi.fragment;

import android.util.Log;

import com.umeng.socialize.controller.UMSocialService;

import org.json.JSONException;
import org.json.JSONObject;

class ThirdPartyLoginCallback extends com.loopj.android.http.JsonHttpResponseHandler {

	private final UMSocialService service;

	private final com.umeng.socialize.bean.SHARE_MEDIA authBean;

	final ThirdPartyAuthListener owner;

	private final String platform;

	ThirdPartyLoginCallback( ThirdPartyAuthListener owner, final UMSocialService service, com.umeng.socialize.bean.SHARE_MEDIA pf, String platform ) {
		this.owner = owner;
		this.service = service;
		authBean = pf;
		this.platform = platform;
	}

	@Override
	public void onSuccess(JSONObject response) {
		try {
			int code = response.getInt("code");
			if (code == 0) {
				owner.owner.handleLoginResult( response );
			}
			if (code == -3) {
				service.a( owner.owner.activity, authBean, new SocialAuthListener( this, platform));
			}
		}catch( JSONException e ){
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		Log.e( owner.owner.tag, content );
		owner.owner.showNetworkError();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		owner.owner.application.hideLoading();
	}
}
