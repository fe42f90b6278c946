/*
 * Dispatches UserFragment's panel clicks by view id. Both settings ids open settings without
 * checking login, the login and register ids open their screens, and other ids are ignored.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

import com.pritero.ceshi.R;

class UserFragmentClickListener implements View.OnClickListener {

	final UserFragment owner;

	UserFragmentClickListener( UserFragment outer ){
		owner = outer;
	}

	@Override
	public void onClick( View v ) {
		switch( v.getId() ){
			case R.id.setting_btn:
				owner.showSetting();
				break;
			case R.id.login_btn:
				owner.showLogin();
				break;
			case R.id.regist_btn:
				owner.showRegister();
				break;
			case R.id.setting_btn_unlogin:
				owner.showSetting();
				break;
		}
	}
}
