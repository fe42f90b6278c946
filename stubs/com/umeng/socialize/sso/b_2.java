package com.umeng.socialize.sso;

import android.content.Context;

/**
 * Stand-in for Umeng's QQ sign-in handler (UMQQSsoHandler); app id and key are not used.
 */
public class b_2 extends u {

    public b_2(Context context, String appId, String appKey) {
        super(5657);
    }
}
