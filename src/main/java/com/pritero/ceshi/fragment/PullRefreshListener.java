/*
 * Posts DiscoveryFragment message codes instead of calling the fragment directly: a() posts
 * reloadWhat and b() posts loadWhat, so the work runs later on the handler's thread.
 */
package com.pritero.ceshi.fragment;

import com.ab.view.a.b_2;

class PullRefreshListener implements b_2 {
    
    final DiscoveryFragment owner;

    PullRefreshListener(DiscoveryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void a() {
        owner.handler.sendEmptyMessage(DiscoveryFragment.reloadWhat);
    }

    @Override
    public void b() {
        owner.handler.sendEmptyMessage(DiscoveryFragment.loadWhat);
    }

}
