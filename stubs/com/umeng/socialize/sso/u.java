package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SocializeConfig;

/**
 * Stand-in for Umeng's UMSsoHandler: a platform's sign-in handler, known by the request code
 * its (here never started) sign-in screen would answer to.
 */
public class u {

    private final int requestCode;

    protected u(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /** addToSocialSDK: registers this handler in the shared configuration. */
    public void i() {
        SocializeConfig.getSocializeConfig().a(this);
    }

    /** authorizeCallBack: no sign-in screen was started, so there is nothing to read. */
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
