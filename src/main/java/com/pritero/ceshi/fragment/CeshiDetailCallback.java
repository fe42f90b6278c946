/*
 * Runs the detail request started by CeshiDetailFragment.loadDetail. It shows the application's
 * loading indicator on start and hides it on finish. On success it parses the response's "data"
 * object into a TestInfo, stores it as the application's current test and asks the fragment to
 * redraw.
 */
package com.pritero.ceshi.fragment;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.pritero.ceshi.model.TestInfo;

import org.json.JSONException;
import org.json.JSONObject;

class CeshiDetailCallback extends JsonHttpResponseHandler {
	final CeshiDetailFragment owner;

	CeshiDetailCallback(CeshiDetailFragment owner){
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
			// The fragment runs onAfterNavigate again so it reads the active test now that one has
			// been stored.
			owner.onAfterNavigate();
		} catch (JSONException e) {
			e.printStackTrace();
			// A missing or malformed "data" object is logged and every fragment is popped instead
			// of the detail being drawn.
			owner.popAllFragments();
		}
	}

	@Override
	public void onFailure(Throwable throwable, String s) {
		throwable.printStackTrace();
		owner.showNetworkError();
	}
}
