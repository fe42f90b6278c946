/*
 * Shows one of sinaLayout, weixinLayout and contactLayout, hiding the other two, depending on
 * which radio button is checked. The contact button also sets the adapter and loads the address
 * book when contactsAll is empty.
 */
package com.pritero.ceshi.fragment;

import android.view.View;
import android.widget.RadioGroup;

import com.pritero.ceshi.R;

class InvitationCheckListener implements RadioGroup.OnCheckedChangeListener {

	final InviteFragment fragment;
	
	InvitationCheckListener(InviteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.page_invitation_mRdoBtnWeixin:
			fragment.sinaLayout.setVisibility(View.GONE);
			fragment.weixinLayout.setVisibility(View.VISIBLE);
			fragment.contactLayout.setVisibility(View.GONE);
			break;
		case R.id.page_invitation_mRdoBtnSina:
			fragment.sinaLayout.setVisibility(View.VISIBLE);
			fragment.weixinLayout.setVisibility(View.GONE);
			fragment.contactLayout.setVisibility(View.GONE);
			break;
		case R.id.page_invitation_mRdoBtnContact:
			fragment.sinaLayout.setVisibility(View.GONE);
			fragment.weixinLayout.setVisibility(View.GONE);
			fragment.contactLayout.setVisibility(View.VISIBLE);
			// Once contactsAll has entries, later selections skip the load; an empty result
			// repeats the adapter setup and load on every selection.
			if (fragment.contactsAll.size() == 0) {
				fragment.contactList.setAdapter(fragment.contactAdapter);
				fragment.loadContacts(); // 载入通讯录联系人
				fragment.contactAdapter.notifyDataSetChanged();
			}
			break;
		}
	}

}
