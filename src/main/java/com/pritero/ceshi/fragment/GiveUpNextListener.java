/*
 * Dialog button handler that asks the fragment held by the menu click listener to show the next
 * test.
 */
package com.pritero.ceshi.fragment;

import android.content.DialogInterface;

class GiveUpNextListener implements DialogInterface.OnClickListener{

	final MenuClickListener owner;

	GiveUpNextListener( MenuClickListener outer ){
		owner = outer;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		owner.fragment.showNextTest();
	}
}
