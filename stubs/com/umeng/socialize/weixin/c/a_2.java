package com.umeng.socialize.weixin.c;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Umeng's WXCallbackActivity, the screen WeChat answers to. Nothing talks to WeChat
 * here, so it has no answer to read and closes at once.
 */
public class a_2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
