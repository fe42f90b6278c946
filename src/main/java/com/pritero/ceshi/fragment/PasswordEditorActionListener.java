package com.pritero.ceshi.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

class PasswordEditorActionListener implements TextView.OnEditorActionListener {

	final BindFragment owner;

	PasswordEditorActionListener(BindFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// 6 is the IME "done" action. Returning false leaves the event unconsumed.
		if (actionId == 6) {
			this.owner.submitBind();
		}
		return false;
	}
}
