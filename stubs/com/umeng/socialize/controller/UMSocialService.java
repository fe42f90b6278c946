package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.n;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMediaObject;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's UMSocialService. Sign-in and user data answer, on the main looper, from
 * the accounts set with {@link UMServiceFactory#setAccount}; sharing hands the composed text and
 * link to an ACTION_SEND intent. The latest share content stays readable.
 */
public class UMSocialService {

    /** Status of a successful call. */
    public static final int OK = 200;
    /** Status when no account or no share target answers. */
    public static final int FAILED = 40000;

    private final String descriptor;
    private String shareText;
    private UMediaObject shareMedia;
    private final Map<SHARE_MEDIA, BaseShareContent> contents = new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);

    UMSocialService(String descriptor) {
        this.descriptor = descriptor;
    }

    /** getConfig. */
    public SocializeConfig c() {
        return SocializeConfig.getSocializeConfig();
    }

    /** doOauthVerify: start, then complete with the platform's account, or cancel without one. */
    public void a(Context context, final SHARE_MEDIA platform, final SocializeListeners.UMAuthListener listener) {
        final Bundle account = UMServiceFactory.account(platform);
        post(new Runnable() {
            @Override
            public void run() {
                listener.b(platform);
                if (account != null) {
                    listener.a(account, platform);
                } else {
                    listener.a(platform);
                }
            }
        });
    }

    /** getPlatformInfo: the platform account's values, status 200; without one, none and 40000. */
    public void a(Context context, SHARE_MEDIA platform, final SocializeListeners.UMDataListener listener) {
        final Bundle account = UMServiceFactory.account(platform);
        post(new Runnable() {
            @Override
            public void run() {
                listener.b();
                Map<String, Object> info = new HashMap<String, Object>();
                if (account != null) {
                    for (String key : account.keySet()) {
                        info.put(key, account.get(key));
                    }
                }
                listener.a(account != null ? OK : FAILED, info);
            }
        });
    }

    /** setShareContent. */
    public void a(String text) {
        shareText = text;
    }

    /** setShareMedia: a platform's share content is kept for that platform, other media as such. */
    public void a(UMediaObject media) {
        if (media instanceof BaseShareContent) {
            contents.put(((BaseShareContent) media).getPlatform(), (BaseShareContent) media);
        } else {
            shareMedia = media;
        }
    }

    public String getShareText() {
        return shareText;
    }

    public UMediaObject getShareMedia() {
        return shareMedia;
    }

    /** The share content last set for a platform, or null. */
    public BaseShareContent getShareContent(SHARE_MEDIA platform) {
        return contents.get(platform);
    }

    /** openShare: sends the first platform's content (or the share text) through ACTION_SEND. */
    public void a(Context context, boolean silent) {
        send(context, null);
    }

    /** directShare: sends the platform's content through ACTION_SEND, then tells the listener. */
    public void b(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        listener.a();
        boolean sent = send(context, platform);
        listener.a(platform, sent ? OK : FAILED, new n(descriptor));
    }

    private boolean send(Context context, SHARE_MEDIA platform) {
        BaseShareContent content = platform == null ? null : contents.get(platform);
        if (content == null && !contents.isEmpty()) {
            content = contents.values().iterator().next();
        }
        String text = content != null && content.getText() != null ? content.getText() : shareText;
        String link = content == null ? null : content.getTargetUrl();
        StringBuilder body = new StringBuilder(text == null ? "" : text);
        if (link != null && link.length() > 0) {
            body.append(body.length() > 0 ? "\n" : "").append(link);
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, body.toString());
        if (content != null && content.getTitle() != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
