package com.pritero.ceshi.model;

/**
 * One person to invite: a Weibo friend (userName, caption = avatar address) or a phone contact
 * (userName, shareUrl = phone number), and whether it is selected.
 */
public class InviteMessage {

    private String userName = "";
    private String caption = "";
    private String shareUrl = "";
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

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
