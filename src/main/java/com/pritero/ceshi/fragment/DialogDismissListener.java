/*
 * Dismisses the dialog whichever of its buttons was pressed.
 */
package com.pritero.ceshi.fragment;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final BaseFragment owner;

	DialogDismissListener(BaseFragment owner){
		this.owner=owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
