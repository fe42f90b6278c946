/*
 * A dialog button handler that reaches the test fragment through the stored MenuClickListener's
 * fragment field instead of holding the fragment itself.
 */
package com.pritero.ceshi.fragment;

import android.content.DialogInterface;

/**
 * Every button calls showPreviousTest; "which" is ignored.
 */
class GiveUpPreviousListener implements DialogInterface.OnClickListener {

	final MenuClickListener owner;

	GiveUpPreviousListener(MenuClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.fragment.showPreviousTest();
	}
}
