/*
 * Submits the nickname when the keyboard's Done action fires on the input field.
 */
package com.pritero.ceshi.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class NicknameEditorListener implements TextView.OnEditorActionListener {
	final ChangeNicknameFragment owner;

	NicknameEditorListener(ChangeNicknameFragment owner){
		this.owner=owner;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			owner.submitNickname();
		}
		// Returning false leaves the action unconsumed, so the default Done handling still runs
		// after the submit.
		return false;
	}
}
