// Stand-in for android-async-http's JsonHttpResponseHandler.
package com.loopj.android.http;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * JSON response handler of {@link AsyncHttpClient}. Every member runs on the main looper, in the order
 * onStart(), then one success or failure member, then onFinish().
 */
public class JsonHttpResponseHandler {

    /** Called before the request is sent. */
    public void onStart() {}

    /** Called after the success or failure member. */
    public void onFinish() {}

    /** Success with a JSON object body. */
    public void onSuccess(JSONObject response) {}

    /** Success with a JSON object body and the HTTP status; hands on to onSuccess(JSONObject). */
    public void onSuccess(int status, JSONObject response) {
        onSuccess(response);
    }

    /** Success with a body that is not a JSON object (an array, a bare value or empty). */
    public void onSuccess(String response) {}

    /** Failure: an I/O error, an HTTP status >= 400 or a malformed JSON body; content is the body or message. */
    public void onFailure(Throwable error, String content) {}

    /**
     * Called by AsyncHttpClient on the main looper once the request is over: error is null on success, and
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
                    onSuccess(status, (JSONObject) value);
                } else {
                    onSuccess(body);
                }
            }
        }
        if (error != null) {
            onFailure(error, body);
        }
        onFinish();
    }
}
