package com.pritero.ceshi.fragment;

import android.util.Log;
import android.view.View;

import com.a.a.a.h;

import org.json.JSONObject;

/**
 * Carries the fromCache and reset flags of its request, so the response is applied the way it was
 * requested.
 */
class HotDataCallback extends h {
    final HotFragment fragment;
    private final boolean fromCache;
    private final boolean reset;

    HotDataCallback(HotFragment hotFragment, boolean fromCache, boolean reset) {
        fragment = hotFragment;
        this.fromCache = fromCache;
        this.reset = reset;
    }

    @Override
    public void a(JSONObject rootObject) {
        fragment.handleResponse(rootObject, fromCache, reset);
    }

    /**
     * On failure the no-data panel appears only when nothing is loaded, so items already shown
     * stay visible.
     */
    @Override
    public void a(Throwable error, String content) {
        Log.e(fragment.tag, content);
        fragment.application.dismissProgress();
        fragment.showNetworkError();
        if (fragment.items.size() == 0) {
            fragment.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.noDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the progress dialog and stops both the refresh and load-more indicators.
     */
    @Override
    public void b() {
        super.b();
        fragment.application.dismissProgress();
        fragment.stopListRefresh();
    }

    @Override
    public void a() {
        super.a();
        Log.e(fragment.tag, "get hot data!!");
        fragment.application.showProgress(fragment.activity);
    }
}
