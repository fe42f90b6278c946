/*
 * A row for one of the user's own comments, showing a title, a creation time and the comment text.
 * Every constructor inflates the layout and looks up the text views. The three setters then write
 * plain strings into them.
 */
package com.pritero.ceshi.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritero.ceshi.R;

@SuppressLint("NewApi")
public class MyCommentListItemView extends LinearLayout {
	private TextView title;
	private View contentView;
	private TextView createTime;
	private TextView content;
	
	public MyCommentListItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	public MyCommentListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public MyCommentListItemView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// Attaches the layout to this view, so the lookups that follow find its children.
		inflater.inflate(R.layout.view_my_comment_list_item, this, true);
		title = (TextView)findViewById(R.id.view_my_comment_list_item_mTxtTestTitle);
		contentView = findViewById(R.id.view_my_comment_list_item_mTxtContent);
		createTime = (TextView)findViewById(R.id.view_my_comment_list_item_mTxtCreateTime);
		content = (TextView)findViewById(R.id.view_my_comment_list_item_mTxtContent);
	}
	public void setTitle(String title){
		this.title.setText(title);
	}
	public void setCreateTime(String createTime){
		this.createTime.setText(createTime);
	}
	public void setContent(String content){
		// Text is shown as is, without HTML parsing.
		this.content.setText(content);
	}
}
