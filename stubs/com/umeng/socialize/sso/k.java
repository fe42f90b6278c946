package com.umeng.socialize.sso;

import android.content.Context;

/**
 * Stand-in for Umeng's QQ share handler; app id and key are not used.
 */
public class k extends u {

    public k(Context context, String appId, String appKey) {
        super(5658);
    }
}
