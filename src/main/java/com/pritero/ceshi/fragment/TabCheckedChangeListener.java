/*
 * Switches the user page between its tests layout and its comments layout as the tab radio group
 * changes, so exactly one of the two is visible.
 */
package com.pritero.ceshi.fragment;

import android.view.View;
import android.widget.RadioGroup;

import com.pritero.ceshi.R;

class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener{

	final UserFragment owner;

	TabCheckedChangeListener( UserFragment outer ){
		owner = outer;
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int id) {
		switch( id ) {
			case R.id.page_user_ceshi_rb:
			{
				owner.ceshiLayout.setVisibility(View.VISIBLE);
				owner.commentLayout.setVisibility(View.GONE);
			}
			break;
			case R.id.page_user_comment_rb:
			{
				owner.ceshiLayout.setVisibility(View.GONE);
				owner.commentLayout.setVisibility(View.VISIBLE);
			}
			break;
			// Any other checked id leaves both layouts as they are.
			default:
				break;
		}
	}
}
