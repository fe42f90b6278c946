/*
 * Dialog button that only dismisses the application's current dialog, reached through the message
 * handler's fragment.
 */
package com.pritero.ceshi.fragment;

import android.content.DialogInterface;

class PushLaterListener implements DialogInterface.OnClickListener {

	final HomeFragment.MessageHandler owner;

	PushLaterListener(HomeFragment.MessageHandler outer) {
		owner = outer;
	}

	public void onClick(DialogInterface dialog, int which) {
		owner.fragment.application.dismissDialog();
	}

}
