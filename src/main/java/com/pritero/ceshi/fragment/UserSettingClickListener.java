/*
 * Settings button on the user page: opens settings when a user is logged in, otherwise the login
 * screen.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class UserSettingClickListener implements View.OnClickListener{

	final UserFragment owner;

	UserSettingClickListener( UserFragment outer ){
		owner = outer;
	}

	@Override
	public void onClick(View view) {
		if( owner.application.getLoginUser() != null){
			owner.showSetting();
		}else{
			owner.showLogin();
		}
	}
}
