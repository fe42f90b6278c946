/*
 * Draws one fetch of widget data into the widgets' shared layout, which has a loading, a refresh
 * and a content panel, with one shown at a time. onStart shows loading, and onSuccess parses the
 * "data" object into a TestInfo and downloads its cover with a WidgetImageCallback, which fills
 * the content panel. Any failure shows the refresh panel, whose click broadcasts
 * FORCE_UPDATE_ACTION with the same ids back to OneCeshiWidget.
 */
package com.pritero.ceshi.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.pritero.ceshi.R;
import com.pritero.ceshi.model.TestInfo;

import org.json.JSONException;
import org.json.JSONObject;

class WidgetDataCallback extends JsonHttpResponseHandler {

	private final int[] appWidgetIds;
	private final Context context;
	private final AppWidgetManager appWidgetManager;
	final OneCeshiWidget widget;

	WidgetDataCallback(OneCeshiWidget widget, int[] appWidgetIds, Context context,
			AppWidgetManager appWidgetManager) {
		this.widget = widget;
		this.appWidgetIds = appWidgetIds;
		this.context = context;
		this.appWidgetManager = appWidgetManager;
	}

	// Parses the response and loads the cover image
	@Override
	public void onSuccess(JSONObject response) {
		try {
			// A response without a data object throws JSONException, which shows the refresh
			// panel as a failed request does.
			JSONObject dataJsonObj = response.getJSONObject("data");
			final TestInfo data = new TestInfo();
			data.parseJson(dataJsonObj);
			
			// The content panel appears only once the image arrives; if the download fails,
			// WidgetImageCallback calls this object's onFailure.
			new com.loopj.android.http.AsyncHttpClient().get(data.getCover(), new WidgetImageCallback(this, context, data,
					appWidgetManager, appWidgetIds));
			
		} catch (JSONException e) {
			e.printStackTrace();
			// The raw response text is passed on as the failure content.
			onFailure(e, response.toString());
		}
	}

	@Override
	public void onFinish() {}

	// Shows the refresh button, which sends a forced update
	@Override
	public void onFailure(Throwable error, String content) {
		Intent refreshIntent = new Intent(OneCeshiWidget.FORCE_UPDATE_ACTION);
		// The same ids are sent back so that a tap refreshes exactly the widgets that showed this
		// failure.
		refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		// Request code 0: a matching existing PendingIntent is updated with these ids.
		PendingIntent pendingRefresh = PendingIntent.getBroadcast(context, 0, refreshIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_oneceshi_layout);
		remoteViews.setViewVisibility(R.id.loadingLl, View.GONE);
		remoteViews.setViewVisibility(R.id.refreshLl, View.VISIBLE);
		remoteViews.setViewVisibility(R.id.oneCeshiLl, View.GONE);
		remoteViews.setOnClickPendingIntent(R.id.refreshLl, pendingRefresh);

		// Each id in the array gets the same views.
		appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
	}

	// Shows the loading state
	@Override
	public void onStart() {
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_oneceshi_layout);
		remoteViews.setViewVisibility(R.id.loadingLl, View.VISIBLE);
		remoteViews.setViewVisibility(R.id.refreshLl, View.GONE);
		remoteViews.setViewVisibility(R.id.oneCeshiLl, View.GONE);
		appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
	}
}
