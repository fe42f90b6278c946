/*
 * On each tap, builds a com.umeng.fb.a_2 from the settings fragment's activity and calls its f
 * method.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {

	final SettingFragment owner;

	FeedbackClickListener(SettingFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		new com.umeng.fb.a_2(owner.activity).f();
	}
}
