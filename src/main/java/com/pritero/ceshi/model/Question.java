/*
 * Builds one question from server JSON, with its Choice objects kept in array order. The id is
 * required, while the other keys fall back to 0 or an empty string.
 */
package com.pritero.ceshi.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One question of a test. JSON keys: id, index (1-based position), title, cover (optional image),
 * choices (array of Choice).
 */
public class Question {

    private int questionId;
    private int index;
    private String title = "";
    private String cover = "";
    private final List<Choice> choices = new ArrayList<Choice>();

    public void parseJson(JSONObject json) throws JSONException {
        // getInt throws JSONException when id is missing or not a number, which aborts the parse
        // before any other field changes.
        questionId = json.getInt("id");
        index = json.optInt("index");
        title = TestInfo.str(json, "title");
        cover = TestInfo.str(json, "cover");
        // Clearing first makes a second parse replace the choices instead of adding to them. A
        // missing choices array leaves the list empty.
        choices.clear();
        JSONArray array = json.optJSONArray("choices");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                Choice choice = new Choice();
                choice.parseJson(array.getJSONObject(i));
                choices.add(choice);
            }
        }
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public List<Choice> getChoices() {
        return choices;
    }
}
