/*
 * Receives page changes from the ad scroller, stores the new page as the adapter's currentIndex,
 * and then calls updateDots. That order matters because updateDots reads currentIndex.
 */
package com.pritero.ceshi.adapter;

import android.view.View;

import com.pritero.ceshi.component.FHorizontalScrollView;

class PageChangeListener implements FHorizontalScrollView.OnPageChangeListener {
	final DiscoveryAdapter adapter;

	PageChangeListener(DiscoveryAdapter discoveryadapter)
	{
		adapter = discoveryadapter;
	}

	@Override
	public void onPageChanged(View view, int position)
	{
		adapter.currentIndex = position;
		adapter.updateDots();
	}

}
