/*
 * A comment row that inflates its layout and fills the avatar, nickname, time and HTML content
 * from setters. Tapping the avatar or nickname opens the commenter's profile. The tap goes through
 * the two click listeners into onItemClicked, which reads the Comment stored as this view's tag
 * and hands its user to the fragment given by setFragment.
 */
package com.pritero.ceshi.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritero.ceshi.R;
import com.pritero.ceshi.fragment.BaseFragment;
import com.pritero.ceshi.model.Comment;

@SuppressLint("NewApi")
public class CommentListItemView extends LinearLayout {
	private static final String TAG = "CommentListItem";
	private ImageView avatar;
	private TextView nickName;
	private TextView createTime;
	private TextView content;
	private String userId;
	private BaseFragment fragment;
	/**
	 * Shared loader instance that fetches avatar images asynchronously into the avatar view.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	public CommentListItemView(Context context) {
		super(context);
		initViews();
	}
	public CommentListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	public CommentListItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	public BaseFragment getFragment() {
		return fragment;
	}
	public void setFragment(BaseFragment fragment) {
		this.fragment = fragment;
	}
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_comment_list_item, this, true);
		avatar = (ImageView)findViewById(R.id.view_comment_list_item_mImgVAvatar);
		nickName = (TextView)findViewById(R.id.view_comment_list_item_mTxtNickName);
		createTime = (TextView)findViewById(R.id.view_comment_list_item_mTxtCreateTime);
		content = (TextView)findViewById(R.id.view_comment_list_item_mTxtContent);
		avatar.setOnClickListener(new AvatarClickListener(this));
		nickName.setOnClickListener(new NickNameClickListener(this));
	}
	/**
	 * Before any tap, setTag must hold a Comment and setFragment must have been called; otherwise
	 * the cast or the call fails.
	 */
	final void onItemClicked(){
		Comment comment = (Comment)this.getTag();
		fragment.showUser(comment.getUser());
	}
	public void setAvatarByUrl(String url) {
		// Null or empty URLs are skipped, which leaves the avatar's current image in place.
		if(this.avatar!=null&&url!= null && !url.equals("")){
			imageLoader.displayImage(url, this.avatar);
		}
	}
	public void setNickName(String nickName) {
		this.nickName.setText(nickName);
	}
	public void setCreateTime(String createTime) {
		this.createTime.setText(createTime);
	}
	public void setContent(String content) {
		// Content is parsed as HTML, so tags in the text render as formatting.
		this.content.setText(Html.fromHtml(content));
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
