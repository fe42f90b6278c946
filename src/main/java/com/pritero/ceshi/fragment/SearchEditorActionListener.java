/*
 * Runs filterContacts when the keyboard's Search action fires; other actions are ignored.
 */
package com.pritero.ceshi.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	
	final InviteFragment fragment;
	
	SearchEditorActionListener(InviteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			fragment.filterContacts();
		}
		// Returning false leaves the action unconsumed, so its default handling still runs.
		return false;
	}

}
