package com.pritero.ceshi.fragment;

import android.view.View;

import com.pritero.ceshi.model.TestInfo;

class RecommendItemClickListener implements View.OnClickListener {
    
    final DiscoveryFragment owner;
    
    RecommendItemClickListener(DiscoveryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only views tagged with a TestInfo react; the whole recommended list is passed along with
        // modeRecommend before opening the test.
        if (view.getTag() instanceof TestInfo) {
            owner.application.setCurrentTest((TestInfo) view.getTag());
            owner.setTestList(DiscoveryFragment.recommendList, owner.modeRecommend);
            owner.gotoCurrentTest();
        }
    }

}
