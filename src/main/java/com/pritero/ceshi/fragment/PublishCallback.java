/*
 * Finishes a comment post for CommentFragment, holding the Comment built before the request so
 * that it can be shown without reloading the list.
 */
package com.pritero.ceshi.fragment;

import android.util.Log;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.pritero.ceshi.model.Comment;

import org.json.JSONException;
import org.json.JSONObject;

class PublishCallback extends JsonHttpResponseHandler {
    
    final CommentFragment owner;
    private final Comment model;

    PublishCallback(CommentFragment fragment, Comment comment) {
        owner = fragment;
        model = comment;
    }

    @Override
    public void onSuccess(JSONObject json) {
        try {
            int code = json.getInt("code");
            // Only code 0 counts as success. Any other code, or a body without "code", leaves the
            // input text and the list unchanged with no message.
            if (code == 0) {
                owner.contentInput.setText("");
                
                // Index 0 shows the new comment first, and the empty view is hidden because the
                // list now holds at least one item.
                owner.comments.add(0, model);
                owner.adapter.notifyDataSetChanged();
                owner.emptyView.setVisibility(View.GONE);
                owner.listView.setVisibility(View.VISIBLE);
                
                owner.application.showToast(owner.activity, "发表成功");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        Log.e(owner.logTag, content);
        owner.showNetworkError();
    }
    
    @Override
    public void onFinish() {
        super.onFinish();
        owner.application.hideLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        owner.application.showLoading(owner.activity);
    }
    
    
}
