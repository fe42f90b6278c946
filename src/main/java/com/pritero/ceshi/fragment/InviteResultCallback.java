package com.pritero.ceshi.fragment;

import com.a.a.a.h;

/**
 * Per-friend send callback. Every override only defers to the base class, so individual results
 * are not reported.
 */
class InviteResultCallback extends h {
    final InviteCallback inviteCallback;

    InviteResultCallback(InviteCallback callback) {
        inviteCallback = callback;
    }

    @Override
    public void a(String json) {
        super.a(json);
    }

    @Override
    public void a(Throwable error, String content) {
        super.a(error, content);
    }

    @Override
    public void b() {
        super.b();
    }
}
