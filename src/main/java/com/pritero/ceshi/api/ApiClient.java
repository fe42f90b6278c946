package com.pritero.ceshi.api;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

/**
 * The app's one gateway to its server. Every call is asynchronous: it goes through the shared
 * HTTP client and its answer (a JSON object) reaches the given handler on the main thread.
 * A token, where a call takes one, is sent as the "token" parameter; null parameters are left out.
 */
public class ApiClient {

    private static ApiClient instance;

    private final AsyncHttpClient client = new AsyncHttpClient();

    private ApiClient() {
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Server address, ending in "/". Read on every request so it can be pointed elsewhere
     * (system property "ceshi.api.base") at any time.
     */
    public static String getBaseUrl() {
        return System.getProperty("ceshi.api.base", "http://127.0.0.1:8080/");
    }

    /** Builds a parameter map from key/value pairs; null values are skipped. */
    private static Map<String, String> params(Object... keyValues) {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put((String) keyValues[i], String.valueOf(keyValues[i + 1]));
            }
        }
        return map;
    }

    private void get(String path, Map<String, String> params, JsonHttpResponseHandler handler) {
        client.get(getBaseUrl() + path, params, handler);
    }

    private void post(String path, Map<String, String> params, JsonHttpResponseHandler handler) {
        client.post(getBaseUrl() + path, params, handler);
    }

    // ---- tests ----

    /** Today's test (home page, widget): {"data": test}. */
    public void getOneCeshi(JsonHttpResponseHandler handler) {
        get("ceshi/one", params(), handler);
    }

    public void fetchOneCeshi(JsonHttpResponseHandler handler) {
        getOneCeshi(handler);
    }

    /** One test by id: {"data": test}. */
    public void loadCeshiDetail(int id, JsonHttpResponseHandler handler) {
        get("ceshi/detail", params("id", id), handler);
    }

    public void getCeshi(int id, JsonHttpResponseHandler handler) {
        loadCeshiDetail(id, handler);
    }

    /** A page of tests; rmd -1 and category 0 mean "any": {"data": [test]}. */
    public void loadCeshiList(int rmd, int categoryId, int offset, int limit, JsonHttpResponseHandler handler) {
        get("ceshi/list", params("rmd", rmd, "category", categoryId, "offset", offset,
                "limit", limit), handler);
    }

    public void requestTestList(int rmd, int categoryId, int offset, int limit, JsonHttpResponseHandler handler) {
        loadCeshiList(rmd, categoryId, offset, limit, handler);
    }

    /** A page of the most viewed tests: {"data": [test]}. */
    public void fetchHotTests(int offset, int limit, JsonHttpResponseHandler handler) {
        get("ceshi/hot", params("offset", offset, "limit", limit), handler);
    }

    /** A page of recommended tests (discovery): {"data": [test]}. */
    public void getRecommendList(int offset, int limit, JsonHttpResponseHandler handler) {
        get("ceshi/recommend", params("offset", offset, "limit", limit), handler);
    }

    /** Banner items of one position (0 new list, 1 discovery): {"data": [item]}. */
    public void getAdList(int position, JsonHttpResponseHandler handler) {
        get("ad/list", params("position", position), handler);
    }

    public void requestAds(int position, JsonHttpResponseHandler handler) {
        getAdList(position, handler);
    }

    /** Recommended apps: {"data": [app]}. */
    public void loadRecommendedApps(int limit, JsonHttpResponseHandler handler) {
        get("app/list", params("limit", limit), handler);
    }

    /** A test's questions with their choices: {"data": [question]}. */
    public void requestQuestionList(String testId, JsonHttpResponseHandler handler) {
        get("ceshi/questions", params("id", testId), handler);
    }

    /** Sends the picked choice ids, comma separated; answers the result: {"data": article}. */
    public void submitAnswers(String token, String testId, List<String> choiceIds, JsonHttpResponseHandler handler) {
        StringBuilder choices = new StringBuilder();
        for (String choiceId : choiceIds) {
            if (choices.length() > 0) {
                choices.append(',');
            }
            choices.append(choiceId);
        }
        post("ceshi/submit", params("token", token, "id", testId, "choices", choices), handler);
    }

    // ---- comments ----

    /** A page of a test's comments, newest first: {"data": [comment]}. */
    public void getComments(String testId, int offset, int limit, JsonHttpResponseHandler handler) {
        get("comment/list", params("id", testId, "offset", offset, "limit", limit), handler);
    }

    /** {"code": 0} on success, else {"code": n, "msg": text}. */
    public void postComment(String token, String testId, String content, JsonHttpResponseHandler handler) {
        post("comment/post", params("token", token, "id", testId, "content", content), handler);
    }

    /** A page of the tests a user took: {"data": [detail]}. */
    public void getUserTests(long userId, int offset, int limit, JsonHttpResponseHandler handler) {
        get("user/tests", params("uid", userId, "offset", offset, "limit", limit), handler);
    }

    /** A page of a user's comments: {"data": [comment]}. */
    public void getUserComments(long userId, int offset, int limit, JsonHttpResponseHandler handler) {
        get("user/comments", params("uid", userId, "offset", offset, "limit", limit), handler);
    }

    // ---- account ----

    /** {"code": 0, "token": t, "data": user}, else {"code": n, "msg": text}. */
    public void login(String username, String password, JsonHttpResponseHandler handler) {
        post("user/login", params("username", username, "password", password), handler);
    }

    /** Like login; code -3 when no account is bound to this open id. */
    public void loginByOpenId(String platform, String openId, JsonHttpResponseHandler handler) {
        post("user/login_openid", params("platform", platform, "openid", openId), handler);
    }

    /** Like login; on failure also "errors": {field: [code]}. */
    public void register(String nickname, String username, String password, JsonHttpResponseHandler handler) {
        register(null, null, nickname, username, password, handler);
    }

    /** Registers and binds the platform's open id to the new account. */
    public void register(String platform, String openId, String nickname, String username,
            String password, JsonHttpResponseHandler handler) {
        post("user/register", params("platform", platform, "openid", openId,
                "nickname", nickname, "username", username, "password1", password), handler);
    }

    /** {"code": 0} when the address is known and a mail went out. */
    public void sendPasswordEmail(String email, JsonHttpResponseHandler handler) {
        post("user/password_email", params("email", email), handler);
    }

    /** {"code": 0}, else {"code": n, "errors": {"nickname": [code]}}. */
    public void changeNickname(String token, String nickname, JsonHttpResponseHandler handler) {
        post("user/nickname", params("token", token, "nickname", nickname), handler);
    }

    /** {"code": 0} on success. */
    public void changePassword(String token, String oldPassword, String newPassword, JsonHttpResponseHandler handler) {
        post("user/password", params("token", token, "old_password", oldPassword,
                "new_password", newPassword), handler);
    }

    /** Multipart upload of a JPEG as "avatar": {"code": 0, "data": avatar url}. */
    public void uploadAvatar(String token, InputStream image, JsonHttpResponseHandler handler) {
        client.post(getBaseUrl() + "user/avatar", params("token", token), "avatar", image, handler);
    }

    /** Binds a platform's open id to the signed-in account: {"code": 0}. */
    public void bindPlatform(String token, String platform, String openId, JsonHttpResponseHandler handler) {
        post("user/bind", params("token", token, "platform", platform, "openid", openId),
                handler);
    }

    public void unbind(String token, String platform, JsonHttpResponseHandler handler) {
        post("user/unbind", params("token", token, "platform", platform), handler);
    }

    // ---- Weibo invitations (token is the Weibo access token) ----

    /** {"uid": weibo uid, "expire_in": seconds left}. */
    public void checkBinding(String accessToken, JsonHttpResponseHandler handler) {
        get("weibo/token_info", params("token", accessToken), handler);
    }

    /** The user's friends: {"users": [{"screen_name", "profile_image_url"}]}. */
    public void bindAccount(String accessToken, String uid, int count, JsonHttpResponseHandler handler) {
        get("weibo/friends", params("token", accessToken, "uid", uid, "count", count), handler);
    }

    /** Posts a status with a picture: {"mid": status id}. */
    public void sendInvite(String accessToken, String text, String picUrl, JsonHttpResponseHandler handler) {
        post("weibo/status", params("token", accessToken, "status", text, "url", picUrl),
                handler);
    }

    /** Comments on a status (mentioning a friend). */
    public void sendInviteMessage(String accessToken, String mid, String comment, JsonHttpResponseHandler handler) {
        post("weibo/comment", params("token", accessToken, "mid", mid, "comment", comment),
                handler);
    }
}
