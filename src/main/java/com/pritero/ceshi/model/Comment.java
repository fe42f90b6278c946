/*
 * Parses one comment record from server JSON into its text, timestamp, author and the test it
 * belongs to. UserProfile and TestInfo parse the nested objects.
 */
package com.pritero.ceshi.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A comment on a test. JSON keys: text, created, user (a UserProfile object), test (a TestInfo
 * object, optional).
 */
public class Comment {

    private String text = "";
    private String created = "";
    private UserProfile user = new UserProfile();
    private TestInfo testInfo = new TestInfo();

    public void parseJson(JSONObject json) throws JSONException {
        text = TestInfo.str(json, "text");
        created = TestInfo.str(json, "created");
        // A new UserProfile on each parse stops an earlier record's author from surviving when the
        // user object is absent; an absent user leaves an empty profile, not null.
        user = new UserProfile();
        JSONObject userJson = json.optJSONObject("user");
        if (userJson != null) {
            user.loadFromJson(userJson);
        }
        testInfo = new TestInfo();
        JSONObject testJson = json.optJSONObject("test");
        // TestInfo.parseJson needs an id key and throws JSONException without it; that exception
        // propagates out of this method.
        if (testJson != null) {
            testInfo.parseJson(testJson);
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public UserProfile getUser() {
        return user;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }

    public TestInfo getTestInfo() {
        return testInfo;
    }

    public void setTestInfo(TestInfo testInfo) {
        this.testInfo = testInfo;
    }
}
