package com.pritero.ceshi.model;

import org.json.JSONObject;

/**
 * One answer of a question. JSON keys: id, title, qid (in a "jump" test the id of the question
 * that follows this choice; 0 or less ends the test).
 */
public class Choice {

    private int choiceId;
    private String title = "";
    private int qid;

    public void parseJson(JSONObject json) {
        choiceId = json.optInt("id");
        title = TestInfo.str(json, "title");
        qid = json.optInt("qid");
    }

    public int getChoiceId() {
        return choiceId;
    }

    public String getTitle() {
        return title;
    }

    public int getQid() {
        return qid;
    }
}
