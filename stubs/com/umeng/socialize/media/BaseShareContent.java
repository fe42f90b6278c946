package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng's BaseShareContent: the text, title, link and image to share to one
 * platform, as set.
 */
public class BaseShareContent implements UMediaObject {

    private final SHARE_MEDIA platform;
    private String text;
    private String title;
    private String targetUrl;
    private UMImage image;

    protected BaseShareContent(SHARE_MEDIA platform) {
        this.platform = platform;
    }

    /** setShareContent. */
    public void d(String text) {
        this.text = text;
    }

    /** setTitle. */
    public void a(String title) {
        this.title = title;
    }

    /** setTargetUrl. */
    public void b(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /** setShareImage. */
    public void a(UMImage image) {
        this.image = image;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public UMImage getImage() {
        return image;
    }
}
