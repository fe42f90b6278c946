// Stand-in for Tencent XG push's XGPushClickedResult: a notification click read from an intent.
package com.tencent.android.tpush;

import android.content.Intent;

/**
 * A push notification click. An intent carries one when its boolean extra EXTRA_CLICKED is true;
 * the title and custom content come from EXTRA_TITLE and EXTRA_CUSTOM_CONTENT.
 */
public class XGPushClickedResult {

    /** Boolean extra marking an intent as a push click. */
    public static final String EXTRA_CLICKED = "xg_push_clicked";
    /** String extra: the notification's title. */
    public static final String EXTRA_TITLE = "title";
    /** String extra: the notification's custom content (JSON text). */
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";

    private final String title;
    private final String customContent;

    XGPushClickedResult(String title, String customContent) {
        this.title = title;
        this.customContent = customContent;
    }

    /** The click the intent carries, or null if it carries none. */
    static XGPushClickedResult fromIntent(Intent intent) {
        if (intent == null || !intent.getBooleanExtra(EXTRA_CLICKED, false)) {
            return null;
        }
        return new XGPushClickedResult(intent.getStringExtra(EXTRA_TITLE),
                intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
    }

    /** The title, "" if none. */
    public String getTitle() {
        return title == null ? "" : title;
    }

    /** The custom content, "" if none. */
    public String getCustomContent() {
        return customContent == null ? "" : customContent;
    }
}
