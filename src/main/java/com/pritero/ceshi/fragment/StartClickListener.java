/*
 * Start-button listener on the detail page; it passes the owner's currentTest to showQuestion.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class StartClickListener implements View.OnClickListener {
	final CeshiDetailFragment owner;

	StartClickListener(CeshiDetailFragment owner){
		this.owner=owner;
	}

	@Override
	public void onClick(View v) {
		owner.showQuestion(owner.currentTest);
	}
}
