package com.pritero.ceshi.fragment;

import android.util.Log;

import com.a.a.a.h;

import org.json.JSONObject;

class RecommendLoadCallback extends h {
    
    final DiscoveryFragment owner;
    /**
     * Holds the caller's isCache flag; true keeps the reply from overwriting the recommend cache
     * file.
     */
    private final boolean refresh;

    RecommendLoadCallback(DiscoveryFragment fragment, boolean isCache) {
        owner = fragment;
        refresh = isCache;
    }

    @Override
    public void a(JSONObject json) {
        owner.parseRecommended(json, refresh);
    }

    @Override
    public void a(Throwable error, String content) {
        Log.e(owner.tag, content);

        // Loading is hidden here as well as in b().
        owner.application.hideLoading();
        owner.showNetworkError();
    }
    
    @Override
    public void b() {
        super.b();

        owner.application.hideLoading();
        owner.stopRefresh();
    }

    @Override
    public void a() {
        super.a();
        owner.application.showLoading(owner.activity);
    }
}
