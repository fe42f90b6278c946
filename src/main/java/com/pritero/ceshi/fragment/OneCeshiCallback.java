/*
 * Passes a successful response to HomeFragment.showOneCeshi with false; on failure it prints the
 * stack trace and shows the network error.
 */
package com.pritero.ceshi.fragment;

import org.json.JSONObject;

class OneCeshiCallback extends com.loopj.android.http.JsonHttpResponseHandler {
	final HomeFragment owner;

	OneCeshiCallback( HomeFragment outer ) {
		owner = outer;
	}

	@Override
	public void onSuccess( JSONObject response ) {
		owner.showOneCeshi(response, false);
	}

	@Override
	public void onFailure( Throwable e, String responseString ) {
		e.printStackTrace();
		owner.showNetworkError();
	}

}
