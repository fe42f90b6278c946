package com.umeng.socialize.controller;

/**
 * Stand-in for the short entry to Umeng's UMServiceFactory.
 */
public final class a_2 {

    private a_2() {
    }

    public static UMSocialService a(String descriptor) {
        return UMServiceFactory.getUMSocialService(descriptor);
    }
}
