/*
 * Sends each tap on the bind page's done button to BindFragment.submitBind, which validates the
 * input before registering.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class BindDoneClickListener implements View.OnClickListener {

	final BindFragment owner;

	BindDoneClickListener(BindFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.submitBind();
	}
}
