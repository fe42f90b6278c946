/*
 * Sends taps on the base-class login button, which BindFragment hides, to BindFragment.submitBind.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class BindSubmitClickListener implements View.OnClickListener {

	final BindFragment owner;

	BindSubmitClickListener(BindFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.submitBind();
	}
}
