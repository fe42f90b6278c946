/*
 * Handles the server response for opening one test. A loading indicator is shown from onStart
 * until onFinish. The response's data object is parsed into a TestInfo, which becomes the
 * application's current test before the fragment moves to it. Bad JSON clears the fragment stack,
 * and a request failure shows a network error.
 */
package com.pritero.ceshi.fragment;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.pritero.ceshi.model.TestInfo;

import org.json.JSONException;
import org.json.JSONObject;

class OpenCeshiCallback extends JsonHttpResponseHandler {
	final BaseFragment owner;

	OpenCeshiCallback(BaseFragment owner){
		this.owner=owner;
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

	@Override
	public void onSuccess(JSONObject response) {
		try {
			JSONObject data = response.getJSONObject("data");
			TestInfo testInfo = new TestInfo();
			testInfo.parseJson(data);
			owner.application.setCurrentTest(testInfo);
			// The flag is set before gotoCurrentTest runs, so that call already sees it.
			BaseFragment.navDisabled = true;
			owner.gotoCurrentTest();
		} catch (JSONException e) {
			e.printStackTrace();
			// Without a parsable test there is nothing to open, so every fragment is popped.
			owner.popAllFragments();
		}
	}

	@Override
	public void onFailure(Throwable throwable, String s) {
		throwable.printStackTrace();
		owner.showNetworkError();
	}
}
