/*
 * Keeps a user's account fields and converts them to and from JSON, both from server objects and
 * from stored text. loadFromJson takes an already parsed object, and loadFromJsonString and
 * loadFromString parse text first. toJsonString writes the same six keys that loadFromJson reads,
 * so writing and then reading a profile keeps every field. An empty openid string marks that
 * platform as unbound, and the setters change these values directly.
 */
package com.pritero.ceshi.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user account. JSON keys (read and written): id, nickname, avatar, qqOpenid, sinaOpenid,
 * renrenOpenid (an empty openid means that platform is not bound). toString() is the JSON text
 * stored as the "user" preference.
 */
public class UserProfile {

    private int id;
    private String nickname = "";
    private String avatar = "";
    private String qqOpenid = "";
    private String sinaOpenid = "";
    private String renrenOpenid = "";

    public void loadFromJson(JSONObject json) {
        // optInt gives 0 when id is missing or not numeric, so a profile without an id reads as 0
        // instead of failing.
        id = json.optInt("id");
        nickname = TestInfo.str(json, "nickname");
        avatar = TestInfo.str(json, "avatar");
        qqOpenid = TestInfo.str(json, "qqOpenid");
        sinaOpenid = TestInfo.str(json, "sinaOpenid");
        renrenOpenid = TestInfo.str(json, "renrenOpenid");
    }

    /** Reads a profile stored with toJsonString(); bad or null text leaves it unchanged. */
    public void loadFromJsonString(String text) {
        if (text == null) {
            return;
        }
        try {
            loadFromJson(new JSONObject(text));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as loadFromJsonString, with the same handling of null and bad text.
     */
    public void loadFromString(String text) {
        loadFromJsonString(text);
    }

    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("nickname", nickname);
            json.put("avatar", avatar);
            json.put("qqOpenid", qqOpenid);
            json.put("sinaOpenid", sinaOpenid);
            json.put("renrenOpenid", renrenOpenid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // All six keys are always written, even when the openids are empty strings. loadFromJson
        // reads those empty strings back as unbound platforms, and toString returns this same
        // text.
        return json.toString();
    }

    @Override
    public String toString() {
        return toJsonString();
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getQqOpenid() {
        return qqOpenid;
    }

    public void setQqOpenid(String qqOpenid) {
        this.qqOpenid = qqOpenid;
    }

    public String getSinaOpenid() {
        return sinaOpenid;
    }

    public void setSinaOpenid(String sinaOpenid) {
        this.sinaOpenid = sinaOpenid;
    }

    public String getRenrenOpenid() {
        return renrenOpenid;
    }

    public void setRenrenOpenid(String renrenOpenid) {
        this.renrenOpenid = renrenOpenid;
    }
}
