/*
 * Routes the home settings tap: with no user profile loaded it opens login, otherwise the settings
 * screen.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class HomeSettingClickListener implements View.OnClickListener {
	final HomeFragment owner;

	HomeSettingClickListener( HomeFragment outer ) {
		owner = outer;
	}

	@Override
	public void onClick( View v ) {
		if(owner.userProfile == null){
			owner.showLogin();
		}else{
			owner.showSetting();
		}
	}
}
