package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for Umeng analytics' MobclickAgent: nothing is counted or sent, so both calls do
 * nothing.
 */
public final class f {

    private f() {
    }

    /** onPause. */
    public static void a(Context context) {
    }

    /** onResume. */
    public static void b(Context context) {
    }
}
