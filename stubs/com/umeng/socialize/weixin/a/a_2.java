package com.umeng.socialize.weixin.a;

import android.content.Context;

import com.umeng.socialize.sso.u;

/**
 * Stand-in for Umeng's UMWXHandler (WeChat, or WeChat moments after d(true)); the app id is not
 * used.
 */
public class a_2 extends u {

    public a_2(Context context, String appId) {
        super(10086);
    }

    /** setToCircle: the share content's own class (CircleShareContent) already says where it goes. */
    public void d(boolean circle) {
    }
}
