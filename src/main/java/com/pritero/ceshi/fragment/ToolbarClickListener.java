/*
 * Toolbar navigation click: hides the soft keyboard for the fragment's activity before popping the
 * fragment.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

import com.pritero.ceshi.util.ViewUtils;

class ToolbarClickListener implements View.OnClickListener{

	final BaseFragment owner;

	ToolbarClickListener( BaseFragment outer ){
		owner = outer;
	}

	@Override
	public void onClick(View view) {
		ViewUtils.hideKeyboard(owner.activity);
		owner.popFragment();
	}
}
