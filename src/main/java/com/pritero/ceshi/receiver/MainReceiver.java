package com.pritero.ceshi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Handles only the broadcast whose action equals startAction.
 */
public class MainReceiver extends BroadcastReceiver {

	/**
	 * Must match the broadcast action exactly; the check is case-sensitive.
	 */
	public static final String startAction = "com.pritero.com.one_ceshi_start";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		
		// The start action is checked, but nothing is done for it
		startAction.equals(action);
	}

}
