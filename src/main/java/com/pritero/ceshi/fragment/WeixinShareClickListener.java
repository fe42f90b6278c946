/*
 * Forwards any click to shareInvite on the InviteFragment it holds.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class WeixinShareClickListener implements View.OnClickListener {

	final InviteFragment fragment;
	
	WeixinShareClickListener(InviteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.shareInvite();
	}

}
