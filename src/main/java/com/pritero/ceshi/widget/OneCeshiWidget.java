/*
 * Keeps the home-screen widgets filled with data from ApiClient. A refresh starts from the
 * system's widget update, from a connectivity change once a network is connected, or from
 * FORCE_UPDATE_ACTION carrying widget ids. All three end in onUpdate, which passes the ids to a
 * WidgetDataCallback that draws the result.
 */
package com.pritero.ceshi.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pritero.ceshi.api.ApiClient;

public class OneCeshiWidget extends AppWidgetProvider {

	public static final String FORCE_UPDATE_ACTION = "com.pritero.ceshi.widget.force_update";

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		updateWidgets(context, appWidgetManager, appWidgetIds);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The base class still turns standard widget broadcasts, such as the periodic update, into
		// calls to onUpdate.
		super.onReceive(context, intent);
		// Refresh the widgets when the network comes back or on a forced update
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(
					Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
			boolean isConnected = networkInfo != null && networkInfo.isConnected();

			if (isConnected) {
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
				// Every placed instance of this provider is refreshed, not just one.
				int[] appWidgetIds = appWidgetManager
						.getAppWidgetIds(new ComponentName(context, getClass()));
				onUpdate(context, appWidgetManager, appWidgetIds);
			}
		}

		if (FORCE_UPDATE_ACTION.equals(intent.getAction())) {
			// These ids come from the refresh intent that WidgetDataCallback builds on failure.
			int[] appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			onUpdate(context, appWidgetManager, appWidgetIds);
		}
	}

	private void updateWidgets(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// Request the data shown by the widgets
		ApiClient.getInstance().getOneCeshi(new WidgetDataCallback(this, appWidgetIds,
				context, appWidgetManager));
	}
}
