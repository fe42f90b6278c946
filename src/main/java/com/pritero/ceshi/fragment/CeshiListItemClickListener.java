/*
 * Opens the tapped test. It reads the TestInfo stored as the row view's tag, makes it the
 * application's current test and calls gotoCurrentTest on the list fragment.
 */
package com.pritero.ceshi.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.pritero.ceshi.model.TestInfo;

class CeshiListItemClickListener implements AdapterView.OnItemClickListener {
	final CeshiListFragment owner;

	CeshiListItemClickListener(CeshiListFragment owner){
		this.owner=owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the row's tag is used; position and id are ignored.
		TestInfo testInfo = (TestInfo) view.getTag();
		owner.application.setCurrentTest(testInfo);
		owner.gotoCurrentTest();
	}
}
