/*
 * A list row for one of the user's own tests, showing a cover image, a title, a summary, view and
 * comment counts, and an optional marker image. Constructors inflate the layout and bind the child
 * views. Callers then fill the row through the setters, and the shared image loader loads the
 * cover asynchronously.
 */
package com.pritero.ceshi.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritero.ceshi.R;

@SuppressLint("NewApi")
public class MyTestListItemView extends RelativeLayout {
	
	private ImageView cover;
	private TextView title;
	private TextView content;
	private TextView viewNum;
	private TextView commentNum;
	private ImageView indexImage;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	public MyTestListItemView(Context context) {
		super(context);
		initViews();
	}
	public MyTestListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	public MyTestListItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_my_ceshi_list_item, this, true);
		cover = (ImageView)findViewById(R.id.view_my_test_list_item_mImgVCover);
		title = (TextView)findViewById(R.id.view_my_test_list_item_mTxtTestTitle);
		content = (TextView)findViewById(R.id.view_my_test_list_item_mTxtTestContent);
		viewNum = (TextView)findViewById(R.id.view_my_test_list_item_mTxtViewNum);
		commentNum = (TextView)findViewById(R.id.view_my_test_list_item_mTxtCommentNum);
		indexImage = (ImageView)findViewById(R.id.index_image);
	}
	public void setCover(String cover){
		if(cover!=null&&!cover.equals("")){
			// Appends the fixed suffix "!120x120" to the URL before loading. Null or empty covers
			// are skipped, leaving whatever image the view already shows.
			imageLoader.displayImage(cover+"!120x120", this.cover);
		}
	}
	public void setTitle(String title){
		this.title.setText(title);
	}
	
	public void setContent(String content){
		this.content.setText(content);
	}
	/**
	 * Counts arrive as strings, so formatting is left to the caller.
	 */
	public void setViewNum(String viewNum) {
		this.viewNum.setText(viewNum);
	}
	public void setCommentNum(String commentNum) {
		this.commentNum.setText(commentNum);
	}
	/**
	 * Any drawable, including null, replaces the marker image directly.
	 */
	public void setIndexImage(Drawable drawable){
		this.indexImage.setImageDrawable(drawable);
	}
	public void setIndexImageVisibility(boolean show){
		if(show){
			this.indexImage.setVisibility(VISIBLE);
		}else{
			// GONE rather than INVISIBLE, so the hidden marker takes no layout space.
			this.indexImage.setVisibility(GONE);
		}
	}
}
