package com.pritero.ceshi.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A test a user took, with the result article they got. JSON keys: test (a TestInfo object),
 * article (an Article object).
 */
public class TestDetail {

    private TestInfo testInfo = new TestInfo();
    private Article article = new Article();

    public void parseJson(JSONObject json) throws JSONException {
        testInfo = new TestInfo();
        testInfo.parseJson(json.getJSONObject("test"));
        article = new Article();
        JSONObject articleJson = json.optJSONObject("article");
        if (articleJson != null) {
            article.parseJson(articleJson);
        }
    }

    public TestInfo getTestInfo() {
        return testInfo;
    }

    public Article getArticle() {
        return article;
    }
}
