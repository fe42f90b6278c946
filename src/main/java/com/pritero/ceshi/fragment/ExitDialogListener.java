/*
 * Dialog button handler that finishes the home fragment's activity when the user confirms exiting.
 */
package com.pritero.ceshi.fragment;

import android.content.DialogInterface;

/**
 * 确定退出
 *
 */
class ExitDialogListener implements DialogInterface.OnClickListener {
	final HomeFragment owner;

	ExitDialogListener( HomeFragment outer ) {
		owner = outer;
	}

	@Override
	public void onClick( DialogInterface dialog, int which ) {
		owner.activity.finish();
	}
}
