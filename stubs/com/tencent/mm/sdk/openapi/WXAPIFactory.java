// Stand-in for the WeChat SDK's WXAPIFactory.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    private WXAPIFactory() {}

    /**
     * An API whose handleIntent reads the request type from the int extra
     * ConstantsAPI.EXTRA_COMMAND_TYPE and calls handler.onReq with a request of that type.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || handler == null || !intent.hasExtra(ConstantsAPI.EXTRA_COMMAND_TYPE)) {
                    return false;
                }
                final int type = intent.getIntExtra(ConstantsAPI.EXTRA_COMMAND_TYPE, 0);
                handler.onReq(new BaseReq() {
                    @Override
                    public int getType() {
                        return type;
                    }
                });
                return true;
            }
        };
    }
}
