/*
 * Binds an ArrayList of TestInfo to TestListItemView rows, one per item. A recycled view is
 * overwritten with the new row's title, counts and cover, and its tag is set to the model.
 */
package com.pritero.ceshi.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pritero.ceshi.component.TestListItemView;
import com.pritero.ceshi.model.TestInfo;

import java.util.ArrayList;

public class TestListAdapter extends BaseAdapter {
	
	private Activity activity = null;
	private ArrayList<TestInfo> items = null;

	public TestListAdapter(Activity activity, ArrayList<TestInfo> items) {
		
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		TestListItemView itemView;
		// The cast assumes every recycled view in this list came from this adapter.
		if (convertView != null) {
			itemView = (TestListItemView) convertView;
		} else {
			itemView = new TestListItemView(activity);
		}
		
		// When items is empty, getCount is zero, so this branch guards only against calls made
		// outside the normal count.
		if (items.size() > 0) {
			
			TestInfo item = items.get(position);
			itemView.setTitle(item.getTitle());
			itemView.setViewNum(item.getViewNum());
			itemView.setCommentNum(item.getCommentNum());
			itemView.setCover(item.getCover());
			itemView.setTag(item);
		}
		
		return itemView;
	}
}
