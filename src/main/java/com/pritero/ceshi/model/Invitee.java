package com.pritero.ceshi.model;

/**
 * One person to invite: a Weibo friend (userName, avatar address) or a phone contact (userName,
 * phone number), and whether it is selected.
 */
public class Invitee {

    private String userName = "";
    private String avatar = "";
    private String phoneNumber = "";
    private boolean enabled;

    /** The Weibo message inviting this friend to the test at url. */
    public String buildInviteMessage(String url) {
        return "@" + userName + " 我在做心理测试，你也来测一测吧！" + url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
