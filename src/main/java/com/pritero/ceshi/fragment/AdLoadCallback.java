package com.pritero.ceshi.fragment;

import android.util.Log;

import com.a.a.a.h;

import org.json.JSONObject;

class AdLoadCallback extends h {
    
    final DiscoveryFragment owner;

    AdLoadCallback(DiscoveryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void a(JSONObject json) {
        // Replies here always come from the network, so isCache is false and they are written to
        // the ad cache.
        owner.parseAdData(json, false);
    }

    @Override
    public void a(Throwable error, String content) {
        // Failures only log and show the network error; no loading indicator is touched.
        Log.e(owner.tag, content);
        owner.showNetworkError();
    }
    
    @Override
    public void b() {
        super.b();
    }

    @Override
    public void a() {
        super.a();
    }

}
