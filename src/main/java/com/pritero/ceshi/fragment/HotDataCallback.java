/*
 * Handles one hot-list page request made by HotFragment.requestPage. onStart shows the progress
 * dialog, and a success passes the JSON to handleResponse together with this request's two flags.
 * onFinish hides progress and stops the list's refresh and load-more indicators whether the
 * request succeeded or failed.
 */
package com.pritero.ceshi.fragment;

import android.util.Log;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class HotDataCallback extends JsonHttpResponseHandler {
    final HotFragment fragment;
    /**
     * fromCache true keeps handleResponse from writing this response to the file cache; reset true
     * makes it clear items before appending.
     */
    private final boolean fromCache;
    private final boolean reset;

    HotDataCallback(HotFragment hotFragment, boolean fromCache, boolean reset) {
        fragment = hotFragment;
        this.fromCache = fromCache;
        this.reset = reset;
    }

    @Override
    public void onSuccess(JSONObject rootObject) {
        fragment.handleResponse(rootObject, fromCache, reset);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        Log.e(fragment.tag, content);
        fragment.application.dismissProgress();
        fragment.showNetworkError();
        // The empty-state layout appears only when nothing is loaded, so items already shown stay
        // visible after a failed load-more.
        if (fragment.items.size() == 0) {
            fragment.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.application.dismissProgress();
        fragment.stopListRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(fragment.tag, "get hot data!!");
        fragment.application.showProgress(fragment.activity);
    }
}
