/*
 * Handles one page of comments for CommentFragment: each entry of "data" becomes a Comment
 * appended to owner.comments, then the adapter is notified and either the list or the empty view
 * is shown. onStart and onFinish bracket the request with the loading overlay, and onFinish also
 * ends the list's load-more state.
 */
package com.pritero.ceshi.fragment;

import android.util.Log;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.pritero.ceshi.model.Comment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ListLoadCallback extends JsonHttpResponseHandler {
    
    final CommentFragment owner;

    ListLoadCallback(CommentFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSuccess(JSONObject json) {
        try {
            JSONArray items = json.getJSONArray("data");
            int count = items.length();

            for (int i = 0; i < count; i++) {
                JSONObject jsonObject = items.getJSONObject(i);
                Comment comment = new Comment();
                comment.parseJson(jsonObject);
                owner.comments.add(comment);
            }

            // A page shorter than 10 is taken as the last, so load-more is switched off: 7 items
            // disable it, while exactly 10 leave it on.
            if (count < 10) {
                owner.listView.setPullLoadEnable(false);
            }

            if (count > 0) {
                owner.adapter.notifyDataSetChanged();
            } else {
                if (owner.comments.size() > 0) {
                    owner.application.showToast(owner.activity, "已经加载完了");
                }
            }
            
            // Visibility follows the total number of comments held, not this page's count.
            if (owner.comments.size() == 0) {
                owner.emptyView.setVisibility(View.VISIBLE);
                owner.listView.setVisibility(View.GONE);
            } else {
                owner.emptyView.setVisibility(View.GONE);
                owner.listView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        Log.e(owner.logTag, content);

        // Comments already loaded stay visible on failure; only an empty list switches to the
        // empty view.
        if (owner.comments.size() == 0) {
            owner.emptyView.setVisibility(View.VISIBLE);
            owner.listView.setVisibility(View.GONE);
        } else {
            owner.emptyView.setVisibility(View.GONE);
            owner.listView.setVisibility(View.VISIBLE);
        }

        owner.showNetworkError();
    }
    
    @Override
    public void onFinish() {
        super.onFinish();
        owner.application.hideLoading();
        owner.listView.stopLoadMore();
    }

    @Override
    public void onStart() {
        super.onStart();
        owner.application.showLoading(owner.activity);
    }
}
