// Stand-in for android-async-http's JsonHttpResponseHandler (called as com.a.a.a.h).
package com.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * JSON response handler of {@link a_2}. Every member runs on the main looper, in the order
 * a() start, then one success or failure member, then b() finish.
 */
public class h {

    /** Start: called before the request is sent. */
    public void a() {}

    /** Finish: called after the success or failure member. */
    public void b() {}

    /** Success with a JSON object body. */
    public void a(JSONObject response) {}

    /** Success with a JSON object body and the HTTP status; hands on to a(JSONObject). */
    public void a(int status, JSONObject response) {
        a(response);
    }

    /** Success with a body that is not a JSON object (an array, a bare value or empty). */
    public void a(String response) {}

    /** Failure: an I/O error, an HTTP status >= 400 or a malformed JSON body; content is the body or message. */
    public void a(Throwable error, String content) {}

    /**
     * Called by a_2 on the main looper once the request is over: error is null on success, and
     * on failure body holds the response body or the error's message.
     */
    void deliver(int status, String body, Throwable error) {
        if (error == null) {
            Object value = body;
            if (body.trim().length() > 0) {
                try {
                    value = new JSONTokener(body).nextValue();
                } catch (JSONException e) {
                    error = e;
                }
            }
            if (error == null) {
                if (value instanceof JSONObject) {
                    a(status, (JSONObject) value);
                } else {
                    a(body);
                }
            }
        }
        if (error != null) {
            a(error, body);
        }
        b();
    }
}
