/*
 * Reloads comments on messages: codes 203 and 204, the fragment's refresh and load-more codes,
 * both call loadComments, which continues from the count already held; other codes are ignored.
 */
package com.pritero.ceshi.fragment;

import android.os.Handler;
import android.os.Message;

class CommentHandler extends Handler {

    final CommentFragment commentFragment;

    CommentHandler(CommentFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // refresh
            case 203:
                commentFragment.loadComments();
                break;

            // load more
            case 204:
                commentFragment.loadComments();
                break;
        }
        super.handleMessage(msg);
    }
}
