// Stand-in for Tencent MTA's StatService: analytics calls that do nothing.
package com.tencent.stat;

import android.content.Context;

public class StatService {

    private StatService() {}

    public static void trackCustomEvent(Context context, String eventId, String... args) {}

    public static void onResume(Context context) {}

    public static void onPause(Context context) {}
}
