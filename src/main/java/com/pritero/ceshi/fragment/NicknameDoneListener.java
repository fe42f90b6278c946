/*
 * Done-button listener for the nickname page; each click runs submitNickname, which validates and
 * sends.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class NicknameDoneListener implements View.OnClickListener {
	final ChangeNicknameFragment owner;

	NicknameDoneListener(ChangeNicknameFragment owner){
		this.owner=owner;
	}


	@Override
	public void onClick(View v) {
		owner.submitNickname();
	}
}
