package com.pritero.ceshi.fragment;

import com.a.a.a.h;
import com.pritero.ceshi.model.TestInfo;

import org.json.JSONException;
import org.json.JSONObject;

class CeshiDetailCallback extends h {
	final CeshiDetailFragment owner;

	CeshiDetailCallback(CeshiDetailFragment owner){
		this.owner=owner;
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

	@Override
	public void a(JSONObject response) {
		try {
			JSONObject data = response.getJSONObject("data");
			TestInfo testInfo = new TestInfo();
			testInfo.parseJson(data);
			owner.application.setCurrentTest(testInfo);
			// Stores the parsed test as current, then reruns onAfterNavigate so the views fill
			// from it.
			owner.onAfterNavigate();
		} catch (JSONException e) {
			e.printStackTrace();
			owner.popAllFragments();
		}
	}

	@Override
	public void a(Throwable throwable, String s) {
		throwable.printStackTrace();
		owner.showNetworkError();
	}
}
