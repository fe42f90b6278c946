package com.umeng.socialize.controller;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's UMServiceFactory: one service per descriptor, and the accounts sign-in
 * answers with (no platform is reached; a test or a run sets them).
 */
public final class UMServiceFactory {

    private static final Map<String, UMSocialService> SERVICES = new HashMap<String, UMSocialService>();
    private static final Map<SHARE_MEDIA, Bundle> ACCOUNTS = new EnumMap<SHARE_MEDIA, Bundle>(SHARE_MEDIA.class);

    private UMServiceFactory() {
    }

    public static synchronized UMSocialService getUMSocialService(String descriptor) {
        UMSocialService service = SERVICES.get(descriptor);
        if (service == null) {
            service = new UMSocialService(descriptor);
            SERVICES.put(descriptor, service);
        }
        return service;
    }

    /**
     * Sets the account signing in with a platform answers: "uid", "access_token", "expires_in",
     * "screen_name" and the like. Null removes it, and sign-in then reports cancel.
     */
    public static synchronized void setAccount(SHARE_MEDIA platform, Bundle values) {
        if (values == null) {
            ACCOUNTS.remove(platform);
        } else {
            ACCOUNTS.put(platform, new Bundle(values));
        }
    }

    static synchronized Bundle account(SHARE_MEDIA platform) {
        Bundle values = ACCOUNTS.get(platform);
        return values == null ? null : new Bundle(values);
    }
}
