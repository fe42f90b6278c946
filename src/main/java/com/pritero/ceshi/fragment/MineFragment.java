/*
 * Inflates the page_mine layout and passes the view to initViews, whose body is empty.
 */
package com.pritero.ceshi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritero.ceshi.R;

public class MineFragment extends BaseFragment {

	/**
	 * A public no-argument constructor lets the system recreate the fragment.
	 */
	public MineFragment() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_mine, container, false);
		initViews(view);
		return view;
	}

	protected void initViews(View view) {
	}
}
