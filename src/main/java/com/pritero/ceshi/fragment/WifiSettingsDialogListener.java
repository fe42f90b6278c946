/*
 * Dialog button that first calls registerNetworkReceiver on the home fragment, then opens the
 * system wireless settings screen and dismisses the dialog.
 */
package com.pritero.ceshi.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * WIFI设置
 *
 */
class WifiSettingsDialogListener implements DialogInterface.OnClickListener {
	final HomeFragment owner;

	WifiSettingsDialogListener( HomeFragment outer ) {
		owner = outer;
	}

	@Override
	public void onClick( DialogInterface dialog, int which ) {
		owner.registerNetworkReceiver();
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		owner.startActivity(intent);
		dialog.dismiss();
	}
}
