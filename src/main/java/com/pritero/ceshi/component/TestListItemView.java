/*
 * A test list row showing a cover image in a 2:1 box across the screen, plus a title, a view count
 * and a comment count. The box size is computed once and kept in static fields, so every later row
 * reuses it.
 */
package com.pritero.ceshi.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritero.ceshi.CeshiApplication;
import com.pritero.ceshi.R;

@SuppressLint("NewApi")
public class TestListItemView extends LinearLayout {
	
	private final static String TAG = "CeshiTestListItem";
	
	private ImageView cover;
	private TextView title;
	private TextView viewNum;
	private TextView commentNum;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Shared by all instances; 0 means the size has not been computed yet.
	 */
	private static int itemWidth = 0;
	private static int itemHeight = 0;
	
	public TestListItemView(Context context) {
		super(context);
		initViews();
	}
	public TestListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	public TestListItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.page_ceshi_list_item, this, true);
		cover = (ImageView)findViewById(R.id.page_ceshi_list_item_cover);
		if(itemWidth ==0){
			// Screen width minus the side margin twice: 1080 px with a 30 px margin gives 1020 by
			// 510.
			itemWidth = CeshiApplication.getScreenWidth()-(int) getResources().getDimension(R.dimen.test_list_image_to_left_right)*2;
			itemHeight = itemWidth/2;
		}
		// Skipped if the computed width came out 0, so the layout keeps its own size.
		if(itemWidth!=0){
			LayoutParams lp = new LayoutParams(itemWidth,itemHeight);
			this.cover.setLayoutParams(lp);
		}
		title = (TextView)findViewById(R.id.page_ceshi_list_item_title);
		viewNum = (TextView)findViewById(R.id.page_ceshi_list_item_viewnum);
		commentNum = (TextView)findViewById(R.id.page_ceshi_list_item_commentnum);
	}
	public void setTitle(String title){
		this.title.setText(title);
	}
	public void setViewNum(String viewNum){
		this.viewNum.setText(viewNum);
	}
	public void setCommentNum(String commentNum){
		this.commentNum.setText(commentNum);
	}
	public void setCover(String cover){
		// URLs without a '!' get the "!appceshilist" suffix appended. A null cover throws here.
		if(cover.indexOf("!")<0){
			cover +="!appceshilist";
		}
		// Loading goes through the shared loader instance.
		imageLoader.displayImage(cover, this.cover);
	}
}
