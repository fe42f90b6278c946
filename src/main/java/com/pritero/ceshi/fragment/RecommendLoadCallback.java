/*
 * Passes a page of recommended tests to DiscoveryFragment.parseRecommended. The refresh field
 * holds the caller's isCache flag, so true keeps the response out of the cache.
 */
package com.pritero.ceshi.fragment;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class RecommendLoadCallback extends JsonHttpResponseHandler {
    
    final DiscoveryFragment owner;
    private final boolean refresh;

    RecommendLoadCallback(DiscoveryFragment fragment, boolean isCache) {
        owner = fragment;
        refresh = isCache;
    }

    @Override
    public void onSuccess(JSONObject json) {
        owner.parseRecommended(json, refresh);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Log.e(owner.tag, content);

        // Loading is hidden here as well as in onFinish().
        owner.application.hideLoading();
        owner.showNetworkError();
    }
    
    @Override
    public void onFinish() {
        // Runs after success and failure alike, so the overlay is hidden and stopRefresh is
        // reached on both paths.
        super.onFinish();

        owner.application.hideLoading();
        owner.stopRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        owner.application.showLoading(owner.activity);
    }
}
