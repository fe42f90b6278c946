package com.pritero.ceshi.fragment;

import android.view.View;

import com.pritero.ceshi.component.RecommendItemView;
import com.pritero.ceshi.model.SimpleItem;

class ModelClickListener implements View.OnClickListener {

    final DiscoveryFragment owner;
    
    ModelClickListener(DiscoveryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // Assumes the view is a RecommendItemView, as buildAdViews creates; any other view fails
        // the cast.
        SimpleItem model = ((RecommendItemView) view).getModel();
        owner.handleLink(model);
    }
}
