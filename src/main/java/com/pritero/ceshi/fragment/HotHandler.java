/*
 * Runs HotFragment's loads from posted messages: MSG_LOAD_MORE calls loadData and MSG_REFRESH
 * calls reload, on this handler's looper. Other codes go only to the default handling.
 */
package com.pritero.ceshi.fragment;

import android.os.Handler;
import android.os.Message;

class HotHandler extends Handler {
    final HotFragment fragment;

    HotHandler(HotFragment hotFragment) {
        fragment = hotFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HotFragment.MSG_LOAD_MORE: {
                fragment.loadData();
                break;
            }
            case HotFragment.MSG_REFRESH: {
                fragment.reload();
                break;
            }
        }
        super.handleMessage(msg);
    }
}
