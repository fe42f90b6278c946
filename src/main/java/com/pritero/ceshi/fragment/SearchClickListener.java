/*
 * Runs filterContacts on the InviteFragment it holds for any click.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
	final InviteFragment fragment;
	
	SearchClickListener(InviteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.filterContacts();
	}
}
