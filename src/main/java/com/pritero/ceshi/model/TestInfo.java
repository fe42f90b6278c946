package com.pritero.ceshi.model;

import com.pritero.ceshi.api.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One test as listed by the server. JSON keys: id, title, brief, cover, viewNum, commentNum,
 * questionCount, type ("jump" when a choice's qid picks the next question), requireLogin (the
 * result is for members only). Two TestInfo are equal when their ids are.
 */
public class TestInfo {

    private String testId = "";
    private String title = "";
    private String brief = "";
    private String cover = "";
    private String viewNum = "0";
    private String commentNum = "0";
    private int questionCount;
    private String type = "";
    private boolean requireLogin;

    public void parseJson(JSONObject json) throws JSONException {
        testId = json.getString("id");
        title = str(json, "title");
        brief = str(json, "brief");
        cover = str(json, "cover");
        viewNum = json.isNull("viewNum") ? "0" : json.optString("viewNum");
        commentNum = json.isNull("commentNum") ? "0" : json.optString("commentNum");
        questionCount = json.optInt("questionCount");
        type = str(json, "type");
        requireLogin = json.optBoolean("requireLogin");
    }

    /** A string value, or "" when the key is missing or null. */
    static String str(JSONObject json, String key) {
        return json.isNull(key) ? "" : json.optString(key, "");
    }

    public String getTestId() {
        return testId;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getCover() {
        return cover;
    }

    /** A small cover for the Weixin share card. */
    public String getWeixinCover() {
        return cover.isEmpty() ? cover : cover + "!120x120";
    }

    public String getViewNum() {
        return viewNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getViewText() {
        return viewNum + "人测过";
    }

    public String getCommentText() {
        return commentNum + "条评论";
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getType() {
        return type;
    }

    public boolean isRequireLogin() {
        return requireLogin;
    }

    /** The test's page: the server's base address + "ceshi/" + id. */
    public String getAbsoluteUrl() {
        return ApiClient.getBaseUrl() + "ceshi/" + testId;
    }

    public String buildShareText() {
        return "我刚做了心理测试「" + title + "」，你也来测一测吧！";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TestInfo && testId.equals(((TestInfo) o).testId);
    }

    @Override
    public int hashCode() {
        return testId.hashCode();
    }
}
