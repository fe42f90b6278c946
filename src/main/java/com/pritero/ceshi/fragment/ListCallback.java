package com.pritero.ceshi.fragment;

import android.util.Log;

import com.a.a.a.h;

import org.json.JSONObject;

/**
 * b() hides loading and stops both pull indicators. The error path also hides loading before
 * showing the network error.
 */
class ListCallback extends h {
	final CeshiListFragment owner;

	ListCallback(CeshiListFragment owner){
		this.owner=owner;
	}
	@Override
	public void a(JSONObject response) {
		owner.handleListResponse(response,false);
	}

	@Override
	public void a(Throwable throwable, String s) {
		Log.e(owner.logTag, s);
		owner.application.hideLoading();
		owner.showNetworkError();
	}

	@Override
	public void b() {
		super.b();
		owner.application.hideLoading();
		owner.stopRefreshing();
	}

	@Override
	public void a() {
		super.a();
		owner.application.showLoading(owner.activity);
	}
}
