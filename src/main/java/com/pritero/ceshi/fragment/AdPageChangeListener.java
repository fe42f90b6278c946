/*
 * Keeps the carousel's indicator dots in step with its pages: each page change stores the page tag
 * as the fragment's currentDot and redraws the dots through updateDots.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

import com.pritero.ceshi.component.FHorizontalScrollView;

class AdPageChangeListener implements FHorizontalScrollView.OnPageChangeListener {
    
    final DiscoveryFragment owner;

    AdPageChangeListener(DiscoveryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onPageChanged(View view, int tag) {
        owner.currentDot = tag;
        owner.updateDots();
    }
}
