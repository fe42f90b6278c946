package com.pritero.ceshi.fragment;

import android.content.DialogInterface;

class ErrorDialogListener implements DialogInterface.OnClickListener{

	final MenuClickListener owner;

	ErrorDialogListener( MenuClickListener outer ){
		owner = outer;
	}

	/**
	 * Any dialog button moves on to the next test.
	 */
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		owner.fragment.showNextTest();
	}
}
