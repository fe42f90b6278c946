/*
 * Binds each TestInfo to a TestListItemView, reusing convertView only when it is already that
 * type. The item is stored as the view's tag, so click handlers can read the model from the view.
 */
package com.pritero.ceshi.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritero.ceshi.component.TestListItemView;
import com.pritero.ceshi.model.TestInfo;

import java.util.List;

public class SimpleTestAdapter extends BaseAdapter {

	private Activity activity = null;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private List<TestInfo> tests = null;
	
	public SimpleTestAdapter(Activity activity, List<TestInfo> items) {
		this.activity = activity;
		this.tests = items;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		TestListItemView itemView;
		// The instanceof check makes any foreign recycled view get replaced by a new item view
		// instead of being cast.
		if (convertView != null && convertView instanceof TestListItemView) {
			itemView = (TestListItemView) convertView;
		} else {
			itemView = new TestListItemView(activity);
		}
		
		// The check is on a non-empty list, not on position, so with data present, a position past
		// the end would throw from tests.get.
		if (tests.size() > 0) {
			
			TestInfo item = tests.get(position);
			itemView.setTitle(item.getTitle());
			itemView.setViewNum(item.getViewNum());
			itemView.setCommentNum(item.getCommentNum());
			itemView.setCover(item.getCover());
			itemView.setTag(item);
		}
		
		return itemView;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return tests.get(position);
	}

	@Override
	public int getCount() {
		return tests.size();
	}
	
	/**
	 * Adds the list suffix when the path has no "!" (for example "c.jpg" becomes
	 * "c.jpg!appceshilist") before handing it to the shared loader.
	 */
	public void loadImage(String path, ImageView imageView) {
		
		if (path.indexOf("!") < 0) {
			path = path + "!appceshilist";
		}
		imageLoader.displayImage(path, imageView);
	}
}
