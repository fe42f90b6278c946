package com.pritero.ceshi.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class PasswordEditorActionListener implements TextView.OnEditorActionListener {

	final BindFragment owner;

	PasswordEditorActionListener(BindFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the Done action submits. Returning false leaves the event unconsumed.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			this.owner.submitBind();
		}
		return false;
	}
}
