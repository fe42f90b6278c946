/*
 * Passes XListView gestures to HotFragment: pull-to-refresh posts MSG_REFRESH and the load-more
 * callback posts MSG_LOAD_MORE to the fragment's handler, which runs the load afterwards.
 */
package com.pritero.ceshi.fragment;

import com.pritero.ceshi.component.XListView;

class HotListListener implements XListView.XListViewListener {
    final HotFragment fragment;

    HotListListener(HotFragment hotFragment) {
        fragment = hotFragment;
    }

    @Override
    public void onRefresh() {
        fragment.handler.sendEmptyMessage(HotFragment.MSG_REFRESH);
    }

    @Override
    public void onLoadMore() {
        fragment.handler.sendEmptyMessage(HotFragment.MSG_LOAD_MORE);
    }
}
