package com.pritero.ceshi.model;

import org.json.JSONObject;

/** A carousel ad: a cover image and the link it opens. JSON keys: type, value, cover. */
public class AdItem extends NavItem {

    private String itemCover = "";

    public void parseJson(JSONObject json) {
        itemType = TestInfo.str(json, "type");
        itemValue = TestInfo.str(json, "value");
        itemCover = TestInfo.str(json, "cover");
    }

    public String getItemCover() {
        return itemCover;
    }
}
