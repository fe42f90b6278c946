/*
 * On click it hides the new badge, commits 1 under the newaTime preference, then shows the
 * recommended app.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

/**
 * 点击后隐藏提示
 */
class NewbieTipDismissListener implements View.OnClickListener {
	final HomeFragment owner;

	NewbieTipDismissListener( HomeFragment outer ) {
		owner = outer;
	}

	@Override
	public void onClick( View v ) {
		owner.newBadge.setVisibility(View.GONE);
		owner.application.getPreferences().edit().putInt("newaTime",1).commit();
		owner.showRecommendApp();
	}
}
