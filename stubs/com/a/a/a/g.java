// Stand-in for android-async-http's BinaryHttpResponseHandler (called as com.a.a.a.g).
package com.a.a.a;

/**
 * Binary response handler of {@link a_2}; its members run on the main looper.
 */
public class g {

    /** Success with the raw body. */
    public void a(byte[] data) {}

    /** Failure: an I/O error or an HTTP status >= 400; content is the body or message. */
    public void a(Throwable error, String content) {}
}
