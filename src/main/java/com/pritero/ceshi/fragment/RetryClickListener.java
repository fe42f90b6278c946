/*
 * Click handler for the empty-state text: a tap posts MSG_REFRESH, which HotHandler turns into a
 * forced reload of page 0.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final HotFragment fragment;

    RetryClickListener(HotFragment hotFragment) {
        fragment = hotFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.handler.sendEmptyMessage(HotFragment.MSG_REFRESH);
    }
}
