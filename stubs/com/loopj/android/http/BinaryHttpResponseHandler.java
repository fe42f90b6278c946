// Stand-in for android-async-http's BinaryHttpResponseHandler.
package com.loopj.android.http;

/**
 * Binary response handler of {@link AsyncHttpClient}; its members run on the main looper.
 */
public class BinaryHttpResponseHandler {

    /** Success with the raw body. */
    public void onSuccess(byte[] data) {}

    /** Failure: an I/O error or an HTTP status >= 400; content is the body or message. */
    public void onFailure(Throwable error, String content) {}
}
