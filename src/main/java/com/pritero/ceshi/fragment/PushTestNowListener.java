/*
 * Dialog button that dismisses the application dialog, marks that a refresh is needed, then asks
 * the home fragment to load one test.
 */
package com.pritero.ceshi.fragment;

import android.content.DialogInterface;

class PushTestNowListener implements DialogInterface.OnClickListener{

	final HomeFragment.MessageHandler owner;

	PushTestNowListener(HomeFragment.MessageHandler outer) {
		owner = outer;
	}

	public void onClick(DialogInterface dialog, int which) {
		owner.fragment.application.dismissDialog();
		owner.fragment.application.setNeedRefresh(true);
		owner.fragment.loadOneCeshi();
	}

}
