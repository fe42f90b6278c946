package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.n;

import java.util.Map;

/**
 * Stand-in for Umeng's SocializeListeners: the callbacks of sign-in, user data and sharing.
 */
public final class SocializeListeners {

    private SocializeListeners() {
    }

    /** Sign-in: b start, then a(Bundle,h) complete, a(a_2,h) error or a(h) cancel. */
    public interface UMAuthListener {

        void b(SHARE_MEDIA platform);

        void a(Bundle value, SHARE_MEDIA platform);

        void a(com.umeng.socialize.a.a_2 error, SHARE_MEDIA platform);

        void a(SHARE_MEDIA platform);
    }

    /** User data of a signed-in platform: b start, then a(status, data); status 200 is success. */
    public interface UMDataListener {

        void b();

        void a(int status, Map<String, Object> info);
    }

    /** Sharing: a() start, then a(platform, status, entity); status 200 is success. */
    public interface SnsPostListener {

        void a();

        void a(SHARE_MEDIA platform, int status, n entity);
    }
}
