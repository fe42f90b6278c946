/*
 * Handles a tap on the hot list: the tapped TestInfo becomes the application's current test, the
 * fragment's whole items list is passed to setTestList with 2, and gotoCurrentTest then opens it.
 */
package com.pritero.ceshi.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.pritero.ceshi.model.TestInfo;

class HotItemClickListener implements AdapterView.OnItemClickListener {
    final HotFragment fragment;

    HotItemClickListener(HotFragment hotFragment) {
        fragment = hotFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.application.setCurrentTest((TestInfo) adapterView.getItemAtPosition(position));
        fragment.setTestList(fragment.items, 2);
        fragment.gotoCurrentTest();
    }
}
