/*
 * Connects the comment XListView's load-more to CommentFragment.loadComments. onRefresh is empty,
 * so a pull-to-refresh does nothing here.
 */
package com.pritero.ceshi.fragment;

import com.pritero.ceshi.component.XListView;

class PullLoadListener implements XListView.XListViewListener {
    
    final CommentFragment owner;

    PullLoadListener(CommentFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        owner.loadComments();
    }

}
