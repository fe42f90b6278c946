/*
 * Supplies exactly two rows: position 0 is the ad page layout and every other position the
 * new-test-list layout. Each call inflates a fresh view without recycling convertView, and getItem
 * returns null, so only the views carry content.
 */
package com.pritero.ceshi.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pritero.ceshi.R;

public class AdPageAdapter extends BaseAdapter {

	private Activity activity = null;
	
	public AdPageAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (position == 0) {
			
			return activity.getLayoutInflater().inflate(R.layout.page_ad, null);
		}
		
		return activity.getLayoutInflater().inflate(R.layout.page_new_test_list, null);
	}
	
	
}
