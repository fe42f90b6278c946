package com.pritero.ceshi.fragment;

import com.a.a.a.h;
import com.pritero.ceshi.model.TestInfo;

import org.json.JSONException;
import org.json.JSONObject;

class OpenCeshiCallback extends h {
	final BaseFragment owner;

	OpenCeshiCallback(BaseFragment owner){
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
			// The flag is set before gotoCurrentTest runs, so that call already sees it.
			BaseFragment.navDisabled = true;
			owner.gotoCurrentTest();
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
