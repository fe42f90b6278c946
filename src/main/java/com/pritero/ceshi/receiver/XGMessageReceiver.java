/*
 * Reacts to push-notification events from the XG push SDK, and only a notification click does any
 * work. The click's custom content is read as JSON, and its "id" field is stored as the
 * application's pending test id. A "push_ceshi_id" broadcast then tells listeners to read it.
 */
package com.pritero.ceshi.receiver;

import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.pritero.ceshi.CeshiApplication;
import com.pritero.ceshi.activity.LauncherActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class XGMessageReceiver extends XGPushBaseReceiver {

	@Override
	public void onDeleteTagResult(Context context, int code, String tag) {}

	@Override
	public void onNotifactionClickedResult(final Context context, XGPushClickedResult result) {
		if (context == null || result == null) return;
		
		String customContent = result.getCustomContent();
		// Null or empty content is skipped, and content that is not a JSON object throws
		// JSONException, which is only logged.
		if (customContent != null && customContent.length() > 0) {
			try {
				JSONObject jsonObj = new JSONObject(customContent);
				
				// isNull is true both for a missing key and for a JSON null, so either case stores
				// nothing and sends no broadcast; getInt also accepts a numeric string, so "42"
				// gives 42.
				if (!jsonObj.isNull("id")) {
					int id = jsonObj.getInt("id");
					CeshiApplication app = (CeshiApplication)context.getApplicationContext();
					app.setPendingTestId(id);
					
					// The test id is stored before broadcasting, so listeners for push_ceshi_id can
					// read it.
					Intent intent = new Intent("push_ceshi_id");
					context.sendBroadcast(intent);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			
		}
	}

	@Override
	public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {}

	@Override
	public void onRegisterResult(Context context, int code, XGPushRegisterResult result) {}

	@Override
	public void onSetTagResult(Context context, int code, String tag) {}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {}

	@Override
	public void onUnregisterResult(Context context, int code) {}
	
	private void startLauncher(Context context, String content, int id) {
		Intent intent = new Intent();
		intent.setClass(context, LauncherActivity.class);
		// Needed because a receiver's context is not an activity, and starting an activity from
		// one requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		intent.putExtra("is_push_click", true);
		intent.putExtra("one_ceshi_push_string", content);
		intent.putExtra("push_ceshi_id", id);
		
		context.startActivity(intent);
	}
}
