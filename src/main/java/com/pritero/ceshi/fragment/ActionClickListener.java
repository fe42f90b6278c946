package com.pritero.ceshi.fragment;

import android.view.View;

/**
 * Runs the fragment's invite share on click.
 */
class ActionClickListener implements View.OnClickListener {

	final InviteFragment fragment;
	
	ActionClickListener(InviteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.shareInvite();
	}

}
