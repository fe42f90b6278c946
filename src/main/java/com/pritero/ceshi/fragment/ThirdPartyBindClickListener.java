/*
 * Shared click handler for the three provider buttons on the settings page. It maps the clicked
 * view's id to qq, sina or renren and passes that name to bindThirdParty; other ids are ignored.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

import com.pritero.ceshi.R;

class ThirdPartyBindClickListener implements View.OnClickListener {
	final SettingFragment fragment;

	ThirdPartyBindClickListener(SettingFragment settingfragment) {
		super();
		this.fragment = settingfragment;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();

		switch(id) {

		case R.id.page_setting_qqbtn: {
			this.fragment.bindThirdParty("qq");
		}
			break;
		case R.id.page_setting_sinabtn: {
			this.fragment.bindThirdParty("sina");
		}
			break;
		case R.id.page_setting_renrenbtn: {
			this.fragment.bindThirdParty("renren");
		}
			break;

		}

	}



}
