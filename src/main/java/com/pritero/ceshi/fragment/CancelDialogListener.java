package com.pritero.ceshi.fragment;

import android.content.DialogInterface;

/**
 * Every button calls showPreviousTest; "which" is ignored.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {

	final MenuClickListener owner;

	CancelDialogListener(MenuClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.fragment.showPreviousTest();
	}
}
