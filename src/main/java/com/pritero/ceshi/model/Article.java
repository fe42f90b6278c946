/*
 * Holds a result's title and body, filled by parseJson. A missing or null key leaves an empty
 * string, so neither getter returns null.
 */
package com.pritero.ceshi.model;

import org.json.JSONObject;

/** A test's result text. JSON keys: title, content. */
public class Article {

    private String title = "";
    private String content = "";

    public void parseJson(JSONObject json) {
        title = TestInfo.str(json, "title");
        content = TestInfo.str(json, "content");
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
