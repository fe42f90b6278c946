/*
 * Receives the callbacks of the Weixin share that InviteFragment.shareInvite posts. Both methods
 * have empty bodies, so the start and the result of a share are ignored.
 */
package com.pritero.ceshi.fragment;

import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultListener implements SocializeListeners.SnsPostListener {
    final InviteFragment fragment;

    ShareResultListener(InviteFragment inviteFragment) {
        fragment = inviteFragment;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(com.umeng.socialize.bean.SHARE_MEDIA platform, int result, com.umeng.socialize.bean.n entity) {

    }
}
