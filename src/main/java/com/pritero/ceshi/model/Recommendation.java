/*
 * Holds one recommended app read from server JSON. All four fields go through TestInfo.str, so a
 * missing or null key gives an empty string and parseJson never throws JSONException.
 */
package com.pritero.ceshi.model;

import org.json.JSONObject;

/** A recommended app. JSON keys: title, brief, cover, url. */
public class Recommendation {

    private String title = "";
    private String brief = "";
    private String cover = "";
    private String url = "";

    public void parseJson(JSONObject json) {
        title = TestInfo.str(json, "title");
        brief = TestInfo.str(json, "brief");
        cover = TestInfo.str(json, "cover");
        url = TestInfo.str(json, "url");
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

    public String getUrl() {
        return url;
    }
}
