/*
 * Shows a ranked list of tests, one reusable MyTestListItemView per TestInfo, with badge images on
 * the top three. The three badge drawables are loaded once in the constructor and shared by every
 * row.
 */
package com.pritero.ceshi.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritero.ceshi.R;
import com.pritero.ceshi.component.MyTestListItemView;
import com.pritero.ceshi.model.TestInfo;

import java.util.List;

public class IndexedTestAdapter extends BaseAdapter {

	private Activity activity = null;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private List<TestInfo> tests = null;
	
	/**
	 * Badges for ranks 1 to 3, loaded once in the constructor instead of on each getView call.
	 */
	private final Drawable rankBadge1;
	private final Drawable rankBadge2;
	private final Drawable rankBadge3;
	
	public IndexedTestAdapter(Activity activity, List<TestInfo> items) {
		
        rankBadge1 = activity.getResources().getDrawable(R.drawable.index_1);
        rankBadge2 = activity.getResources().getDrawable(R.drawable.index_2);
        rankBadge3 = activity.getResources().getDrawable(R.drawable.index_3);
        
		this.activity = activity;
		this.tests = items;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		MyTestListItemView itemView;
		// convertView is cast directly, which assumes this list only ever recycles views created
		// by this adapter.
		if (convertView != null) {
			itemView = (MyTestListItemView) convertView;
		} else {
			itemView = new MyTestListItemView(activity);
		}
		
		// A position beyond the list returns the view unchanged, so a recycled view would keep its
		// previous row's data.
		if (tests.size() > position) {
			TestInfo item = tests.get(position);
			itemView.setTitle(item.getTitle());
			itemView.setViewNum(item.getViewNum());
			itemView.setCommentNum(item.getCommentNum());
			itemView.setCover(item.getCover());
			itemView.setTag(item);
			// Every branch sets the badge visibility, because a recycled view that once showed
			// ranks 1 to 3 would otherwise keep its badge in a lower row.
			if (position == 0) {
				
				itemView.setIndexImage(rankBadge1);
				itemView.setIndexImageVisibility(true);
				
			} else if (position == 1) {
				
				itemView.setIndexImage(rankBadge2);
				itemView.setIndexImageVisibility(true);
				
			} else if (position == 2) {
				
				itemView.setIndexImage(rankBadge3);
				itemView.setIndexImageVisibility(true);
				
			} else {
				
				itemView.setIndexImageVisibility(false);
			}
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
	 * Appends the list suffix only when the path has no "!", so "b.png" becomes
	 * "b.png!appceshilist".
	 */
	public void loadImage(String path, ImageView imageView) {
		
		if (path.indexOf("!") < 0) {
			path = path + "!appceshilist";
		}
		imageLoader.displayImage(path, imageView);
	}
	
	class ViewHolder {
		public ImageView image;
		public TextView title;
		public TextView commentCount;
		public TextView testedCount;
		public TextView rankText;
	}
}
