/*
 * Dispatches clicks on the logged-out page by view id: settings opens the settings screen only
 * when a user is logged in and the login screen otherwise, while login and register open their own
 * screens.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

import com.pritero.ceshi.R;

class UnloginClickListener implements View.OnClickListener {
	final UserUnloginFragment owner;

	UnloginClickListener( UserUnloginFragment outer ){
		owner = outer;
	}

	@Override
	public void onClick( View v ) {
		switch( v.getId() ){
			case R.id.setting_btn:
				if( owner.application.getLoginUser() != null){
					owner.showSetting();
				}else{
					owner.showLogin();
				}
				break;
			case R.id.login_btn:
				owner.showLogin();
				break;
			case R.id.regist_btn:
				owner.showRegister();
				break;
		}
	}
}
