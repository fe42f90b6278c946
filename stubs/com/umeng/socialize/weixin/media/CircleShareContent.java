package com.umeng.socialize.weixin.media;

import com.umeng.socialize.bean.h;
import com.umeng.socialize.media.BaseShareContent;

/**
 * Stand-in for Umeng's CircleShareContent: what a share to WeChat moments carries.
 */
public class CircleShareContent extends BaseShareContent {

    public CircleShareContent() {
        super(h.WEIXIN_CIRCLE);
    }
}
