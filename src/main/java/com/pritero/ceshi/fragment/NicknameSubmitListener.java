/*
 * Listener on the hidden title-bar button of the nickname page; a click runs submitNickname, the
 * same as the done button.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class NicknameSubmitListener implements View.OnClickListener {
	final ChangeNicknameFragment owner;

	NicknameSubmitListener(ChangeNicknameFragment owner){
		this.owner=owner;
	}


	@Override
	public void onClick(View v) {
		owner.submitNickname();
	}
}
