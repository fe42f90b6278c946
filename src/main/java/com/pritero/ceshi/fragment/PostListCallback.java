/*
 * Handles one page of a user's tests: it parses the data array into TestDetail objects, appends
 * them to the owner's posts and builds rows for only the new entries. On a refresh it clears both
 * the list and the layout first. onStart and onFinish show and hide the loading indicator.
 */
package com.pritero.ceshi.fragment;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.pritero.ceshi.model.TestDetail;

class PostListCallback extends com.loopj.android.http.JsonHttpResponseHandler {

	private final boolean isRefresh;

	final UserFragment owner;

	PostListCallback( UserFragment outer, boolean isRefresh ) {
		owner = outer;
		this.isRefresh = isRefresh;
	}

	@Override
	public void onSuccess( JSONObject responseObject ) {
		// Set before parsing, so even a malformed body counts as loaded and initData will not
		// request both lists again.
		owner.loaded = true;
		try {
			JSONArray array = responseObject.getJSONArray("data");
			int len = array.length();
			if (isRefresh) {
				owner.posts.clear();
				owner.addPosts(isRefresh, 0 );
			}
			for (int i = 0; i < len; i++) {
				TestDetail post = new TestDetail();
				post.parseJson(array.getJSONObject(i));
				owner.posts.add(post);
			}
			owner.pullView.a();
			owner.pullView.b();

			if( len > 0 ){
				// Example: 3 held and 10 received gives size 13 and offset 3, so indices 3 to 12
				// get rows.
				int offset = owner.posts.size() - len;
				owner.addPosts(isRefresh, offset );
			}else{
				owner.application.showToast(owner.activity, "已经没有数据了");
			}


		} catch ( JSONException e ) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable e, String responseString) {
		Log.e(owner.logTag, responseString);
		owner.pullView.a();
		owner.pullView.b();
		owner.showNetworkError();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		owner.pullView.a();
		owner.pullView.b();
		owner.application.hideLoading();
	}

	@Override
	public void onStart() {
		super.onStart();
		owner.application.showLoading(owner.activity);
	}
}
