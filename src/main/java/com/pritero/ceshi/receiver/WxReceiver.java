/*
 * Receives broadcasts meant for the WeChat SDK and hands them to the SDK, which calls back into
 * onReq or onResp on this same object. Requests to get or show a message only raise a long toast,
 * and responses are ignored.
 */
package com.pritero.ceshi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxReceiver extends BroadcastReceiver implements IWXAPIEventHandler {
	
	private Context context;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Stored before handleIntent because onReq has no context parameter and its toasts need
		// one.
		this.context = context;
		
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
		
        if (api.handleIntent(intent, this)) {
			//success
        }
	}

	@Override
	public void onReq(BaseReq req) {
        switch (req.getType()) {
        case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
        	Toast.makeText(context, "get message from wx, processed here", Toast.LENGTH_LONG).show();
            break;
        case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
        	Toast.makeText(context, "show message from wx, processed here", Toast.LENGTH_LONG).show();
            break;
        default:
            break;
        }
	}

	@Override
	public void onResp(BaseResp resp) {
	}
}
