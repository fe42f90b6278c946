/*
 * Forwards list pull gestures to the application as empty messages: refresh sends 202 and
 * load-more sends 201, which CeshiListFragment's handler maps to reloadList and loadList.
 */
package com.pritero.ceshi.fragment;

import com.pritero.ceshi.component.XListView;

class XListViewCallback implements XListView.XListViewListener {
	final CeshiListFragment owner;

	XListViewCallback(CeshiListFragment owner) {
		this.owner=owner;
	}
	@Override
	public void onRefresh() {
		owner.application.sendEmptyMessage(202);
	}

	@Override
	public void onLoadMore() {
		owner.application.sendEmptyMessage(201);
	}
}
