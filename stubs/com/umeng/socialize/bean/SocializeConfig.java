package com.umeng.socialize.bean;

import com.umeng.socialize.sso.u;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's SocializeConfig: one shared configuration that keeps the sign-in
 * handlers by request code. No share board is drawn (sharing goes to ACTION_SEND), so the
 * board's platform, order and flag settings have no effect.
 */
public class SocializeConfig {

    private static final SocializeConfig CONFIG = new SocializeConfig();

    private final Map<Integer, u> handlers = new HashMap<Integer, u>();

    public static SocializeConfig getSocializeConfig() {
        return CONFIG;
    }

    /** setSsoHandler. */
    public void a(u handler) {
        handlers.put(handler.getRequestCode(), handler);
    }

    /** getSsoHandler: the handler registered for this request code, or null. */
    public u a(int requestCode) {
        return handlers.get(requestCode);
    }

    /** setPlatforms (share board). */
    public void a(SHARE_MEDIA... platforms) {
    }

    /** setPlatformOrder (share board). */
    public void c(SHARE_MEDIA... platforms) {
    }

    /** A share board flag. */
    public void a(boolean value) {
    }

    /** A share board flag. */
    public void b(boolean value) {
    }
}
