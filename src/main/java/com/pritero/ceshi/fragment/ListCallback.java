package com.pritero.ceshi.fragment;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

/**
 * onFinish() hides loading and stops both pull indicators. The error path also hides loading before
 * showing the network error.
 */
class ListCallback extends JsonHttpResponseHandler {
	final CeshiListFragment owner;

	ListCallback(CeshiListFragment owner){
		this.owner=owner;
	}
	@Override
	public void onSuccess(JSONObject response) {
		owner.handleListResponse(response,false);
	}

	@Override
	public void onFailure(Throwable throwable, String s) {
		Log.e(owner.logTag, s);
		owner.application.hideLoading();
		owner.showNetworkError();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		owner.application.hideLoading();
		owner.stopRefreshing();
	}

	@Override
	public void onStart() {
		super.onStart();
		owner.application.showLoading(owner.activity);
	}
}
