/*
 * Turns the two message codes posted to DiscoveryFragment.handler into calls on that fragment:
 * loadWhat runs loadData and reloadWhat runs reloadRecommended. Any other code is ignored before
 * the base handleMessage runs.
 */
package com.pritero.ceshi.fragment;

import android.os.Handler;
import android.os.Message;

class DiscoveryHandler extends Handler {

        final DiscoveryFragment owner;

        DiscoveryHandler(DiscoveryFragment fragment) {
            owner = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case DiscoveryFragment.loadWhat:
                owner.loadData();
                break;

            case DiscoveryFragment.reloadWhat:
                owner.reloadRecommended();
                break;

            default:
                break;
            }

            super.handleMessage(msg);
        }
    }
