package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's SHARE_MEDIA: the social platforms the app signs in with or shares to.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, SINA, RENREN, WEIXIN, WEIXIN_CIRCLE
}
