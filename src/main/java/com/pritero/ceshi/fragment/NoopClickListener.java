/*
 * Click listener with an empty body; the detail page sets it on its root view so taps there are
 * absorbed.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
	final CeshiDetailFragment owner;

	NoopClickListener(CeshiDetailFragment owner){
		this.owner=owner;
	}

	@Override
	public void onClick(View v) {

	}
}
