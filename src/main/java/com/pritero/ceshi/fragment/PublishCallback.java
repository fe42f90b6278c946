package com.pritero.ceshi.fragment;

import android.util.Log;
import android.view.View;

import com.a.a.a.h;
import com.pritero.ceshi.model.Comment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to publishing one comment and keeps that comment so it can be inserted on
 * success.
 */
class PublishCallback extends h {
    
    final CommentFragment owner;
    private final Comment model;

    PublishCallback(CommentFragment fragment, Comment comment) {
        owner = fragment;
        model = comment;
    }

    @Override
    public void a(JSONObject json) {
        try {
            int code = json.getInt("code");
            // Only code 0 counts as success; any other code leaves the input, the list and the
            // toast untouched.
            if (code == 0) {
                owner.contentInput.setText("");
                
                // Inserted at index 0 so the new comment appears first, before the adapter is
                // notified.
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
    public void a(Throwable error, String content) {
        super.a(error, content);
        Log.e(owner.logTag, content);
        owner.showNetworkError();
    }
    
    @Override
    public void b() {
        super.b();
        owner.application.hideLoading();
    }

    @Override
    public void a() {
        super.a();
        owner.application.showLoading(owner.activity);
    }
    
    
}
