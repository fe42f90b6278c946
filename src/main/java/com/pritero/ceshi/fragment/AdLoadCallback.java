/*
 * Receives the ad list for DiscoveryFragment. A successful body goes to parseAdData with isCache
 * false, so it is cached. A failure logs the content under the fragment's tag and shows its
 * network error.
 */
package com.pritero.ceshi.fragment;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class AdLoadCallback extends JsonHttpResponseHandler {
    
    final DiscoveryFragment owner;

    AdLoadCallback(DiscoveryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSuccess(JSONObject json) {
        owner.parseAdData(json, false);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Log.e(owner.tag, content);
        owner.showNetworkError();
    }
    
    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
