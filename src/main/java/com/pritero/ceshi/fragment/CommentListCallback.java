/*
 * Handles one page of a user's comments: it parses the response's data array into Comment objects,
 * appends them to the owner's comments list and builds rows for just the new ones. A refresh first
 * clears both the list and the comment layout.
 */
package com.pritero.ceshi.fragment;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.pritero.ceshi.model.Comment;

class CommentListCallback extends com.loopj.android.http.JsonHttpResponseHandler {

	private final boolean isRefresh;

	CommentListCallback(UserFragment outer, boolean isRefresh) {
		owner = outer;
		this.isRefresh = isRefresh;
	}

	final UserFragment owner;

	@Override
	public void onSuccess(JSONObject responseObject) {
		try {
			JSONArray array = responseObject.getJSONArray("data");
			int len = array.length();
			if (isRefresh) {
				owner.comments.clear();
				owner.addComments( isRefresh, 0 );
			}
			for (int i = 0; i < len; i++) {
				Comment comment = new Comment();
				comment.parseJson(array.getJSONObject(i));
				owner.comments.add(comment);
			}
			owner.pullView.a();
			owner.pullView.b();

			if( len > 0 ){
				// Offset marks the first new item: 10 held plus 10 received gives size 20 and
				// offset 10, so rows are built for indices 10 to 19.
				int offset = owner.comments.size() - len;
				owner.addComments(isRefresh, offset);
			}else{
				owner.application.showToast(owner.activity, "已经没有数据了");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable e, String responseString) {
		Log.e(owner.logTag, responseString);
		owner.showNetworkError();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		owner.pullView.a();
		owner.pullView.b();
		// Paired with onStart: hides the loading indicator shown there once the request has ended.
		owner.application.hideLoading();
	}

	@Override
	public void onStart() {
		super.onStart();
		owner.application.showLoading(owner.activity);
	}
}
