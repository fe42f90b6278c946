package com.pritero.ceshi.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RemoteViews;

import com.loopj.android.http.BinaryHttpResponseHandler;
import com.pritero.ceshi.R;
import com.pritero.ceshi.activity.MainActivity;
import com.pritero.ceshi.model.TestInfo;

/**
 * Draws the downloaded cover and the text of one TestInfo into all given widgets.
 */
class WidgetImageCallback extends BinaryHttpResponseHandler {

	private final Context context;
	private final TestInfo data;
	private final AppWidgetManager manager;
	private final int[] appWidgetIds;
	final WidgetDataCallback parent;
	

	WidgetImageCallback(WidgetDataCallback parent, Context context, TestInfo data,
			AppWidgetManager manager, int[] appWidgetIds) {
		super();
		this.parent = parent;
		this.context = context;
		this.data = data;
		this.manager = manager;
		this.appWidgetIds = appWidgetIds;
	}

	@Override
	public void onSuccess(byte[] binaryData) {
		
		// decodeByteArray returns null for bytes it cannot decode, and that null is passed to the
		// image view.
		Bitmap bmImage = BitmapFactory.decodeByteArray(binaryData, 0, binaryData.length); 
		Intent startIntent = new Intent(context, MainActivity.class);
		startIntent.putExtra("is_push_click", true);
		startIntent.putExtra("baidu_push_bind", data.getTitle());

		// Request code 0: an existing matching PendingIntent is updated with these extras.
		PendingIntent pendingStart = PendingIntent.getActivity(context, 0, startIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Get the layout for the App Widget and attach an on-click listener to the button
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_oneceshi_layout);
		views.setOnClickPendingIntent(R.id.startBtn, pendingStart);
		views.setImageViewBitmap(R.id.coverIv, bmImage);
		views.setTextViewText(R.id.titleTv, data.getTitle());
		views.setTextViewText(R.id.viewnumTv, data.getViewText());
		views.setTextViewText(R.id.commentnumTv, data.getCommentText());

		// The full layout is replaced, so the other panels must be hidden explicitly.
		views.setViewVisibility(R.id.loadingLl, View.GONE);
		views.setViewVisibility(R.id.refreshLl, View.GONE);
		views.setViewVisibility(R.id.oneCeshiLl, View.VISIBLE);

		// Tell the AppWidgetManager to perform an update on the current app widget
		manager.updateAppWidget(appWidgetIds, views);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		// A failed image download shows the refresh panel, as a failed data request does.
		super.onFailure(error, content);
		parent.onFailure(error, content);
	}
}
