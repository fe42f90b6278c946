/*
 * Opens the ad behind a carousel page: the clicked view must be a RecommendItemView, whose AdItem
 * is passed to the fragment's handleLink.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

import com.pritero.ceshi.component.RecommendItemView;
import com.pritero.ceshi.model.AdItem;

class ModelClickListener implements View.OnClickListener {

    final DiscoveryFragment owner;
    
    ModelClickListener(DiscoveryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        AdItem model = ((RecommendItemView) view).getModel();
        owner.handleLink(model);
    }
}
