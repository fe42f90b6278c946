// Stand-in for Tencent XG push's XGPushManager.
package com.tencent.android.tpush;

import android.app.Activity;

/**
 * Push entry points the app calls.
 */
public class XGPushManager {

    private XGPushManager() {}

    /** The push click that started the activity (read from its intent), or null. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return activity == null ? null : XGPushClickedResult.fromIntent(activity.getIntent());
    }
}
