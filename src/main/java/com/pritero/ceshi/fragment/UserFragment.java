/*
 * Fragment for a user's profile page that shows either a logged-out panel or that user's tests and
 * comments inside pullView. initViews builds both panels and picks one by login state. initData
 * fills the header and requests the first page of each list. The list callbacks append results to
 * posts and comments and call addPosts or addComments, which build rows only for new entries.
 */
package com.pritero.ceshi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.view.pullview.AbPullView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritero.ceshi.R;
import com.pritero.ceshi.component.CircledImageView;
import com.pritero.ceshi.component.MyCommentListItemView;
import com.pritero.ceshi.component.MyTestListItemView;
import com.pritero.ceshi.component.XListViewFooter;
import com.pritero.ceshi.model.Comment;
import com.pritero.ceshi.model.TestDetail;
import com.pritero.ceshi.model.UserProfile;
import com.pritero.ceshi.util.ViewUtils;

import java.util.ArrayList;

public class UserFragment extends BaseFragment {

	String logTag = "UserFragment";

	/**
	 * User whose tests and comments are shown; when null, initData falls back to the logged-in
	 * user.
	 */
	UserProfile pageUser;

	public UserProfile getPageUser() {
		return pageUser;
	}

	public void setPageUser(UserProfile pageUser) {
		this.pageUser = pageUser;
	}

	/**
	 * Logged-in user captured in initData and compared with pageUser to choose between own-page
	 * and other-user behaviour.
	 */
	UserProfile loginUser;

	/**
	 * Shared with the list callbacks, which clear and append to these lists; rows are built from
	 * them by index.
	 */
	ArrayList<TestDetail> posts = new ArrayList<TestDetail>();

	ArrayList<Comment> comments = new ArrayList<Comment>();

	private RelativeLayout userBgLayout = null;

	private CircledImageView avatarView;

	private TextView nicknameView;

	private ImageView settingButton = null;

	private ImageView unloginBgView = null;

	private Button unloginLoginButton = null;

	private ImageView registButton = null;

	private View userView = null;

	private View logoutLayout = null;

	private View.OnClickListener unloginClickListener = new UserFragmentClickListener(this);

	private View.OnClickListener itemClickListener = new UserPostClickListener(this);

	/**
	 * Set by PostListCallback on success; while it is false, initData requests both lists again.
	 */
	boolean loaded = false;

	AbPullView pullView = null;

	LinearLayout ceshiLayout = null;

	LinearLayout commentLayout = null;

	RadioGroup tabGroup;

	private RadioButton ceshiRadio = null;

	private RadioButton commentRadio = null;

	private ImageView backButton2 = null;

	/**
	 * Row layout with a 10dp top margin, created in initViews and applied to every list row.
	 */
	private LinearLayout.LayoutParams listParams = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.page_mine, container, false);

		initViews(v);

		return v;
	}

	private void initViews(View v) {
		int margin = ViewUtils.dpToPx(getActivity(), 10.0F);
		listParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		listParams.setMargins(0, margin, 0, 0);

		logoutLayout = v.findViewById(R.id.logout_layout);

		pullView = (AbPullView) v.findViewById(R.id.pull_listview);

		initUnloginView(logoutLayout);

		initUserView( pullView );

		// Shows the user panel when someone is logged in or a page user was supplied, and the
		// logged-out panel otherwise.
		updateLoginState( application.getLoginUser() != null || pageUser != null);
	}

	private void updateLoginState( boolean isLogin ){
		// Both panels exist only after initViews, so calls made before view creation change
		// nothing.
		if( logoutLayout != null && userView != null ){
			if(isLogin ){
				logoutLayout.setVisibility(View.GONE);
				userView.setVisibility(View.VISIBLE);
			}else {
				logoutLayout.setVisibility(View.VISIBLE);
				userView.setVisibility(View.GONE);
			}
		}
	}

	private void initUserView( AbPullView parent ) {
		userView = LayoutInflater.from(activity).inflate(R.layout.page_user,  null);

		userBgLayout = (RelativeLayout) userView.findViewById(R.id.user_bg);

		int newWidth = displayMetrics.widthPixels;
		// The header keeps a 2.5:1 ratio; for example, a width of 1080 pixels gives a height of
		// 432.
		int newHeight = (int)(newWidth/2.5);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(newWidth, newHeight);

		userBgLayout.setLayoutParams(params);

		avatarView = (CircledImageView) userView.findViewById(R.id.page_user_avatar);

		nicknameView = (TextView) userView.findViewById(R.id.page_user_nickname);

		ceshiRadio = (RadioButton) userView.findViewById(R.id.page_user_ceshi_rb);

		commentRadio = (RadioButton) userView.findViewById(R.id.page_user_comment_rb);

		tabGroup = (RadioGroup) userView.findViewById(R.id.page_user_rdogrp);
		tabGroup.setOnCheckedChangeListener( new TabCheckedChangeListener(this));

		settingButton = (ImageView)userView.findViewById(R.id.setting_btn);
		settingButton.setOnClickListener(new UserSettingClickListener(this));


		parent.a(userView);

		XListViewFooter footer = new XListViewFooter( getActivity() );

		parent.a(footer);

		parent.setFooterView(footer);

		parent.setPullRefreshEnable(true);

		parent.setPullLoadEnable(true);

		parent.setScrollbarFadingEnabled(true);

		// The refresh listener reloads or pages whichever tab is checked.
		parent.setAbOnRefreshListener(new UserPullRefreshListener(this));

		ceshiLayout = (LinearLayout) userView.findViewById(R.id.user_ceshi_layout);

		commentLayout = (LinearLayout) userView.findViewById(R.id.user_comment_layout);

		backButton2 = (ImageView) userView.findViewById(R.id.back_btn);
		backButton2.setOnClickListener(new BackClickListener(this));

		// Other-user mode applies when a page user is set and either nobody is logged in or the
		// ids differ. It labels the tabs for someone else, shows back and hides settings.
		// Otherwise the own-page labels and the settings button are used.
		if( ( pageUser != null &&  loginUser != null && pageUser.getId() != loginUser.getId() ) || ( pageUser != null && loginUser == null )){
			ceshiRadio.setText("TA的测试");
			commentRadio.setText("TA的评论");
			backButton2.setVisibility(View.VISIBLE);
			settingButton.setVisibility(View.GONE);
		}else{
			ceshiRadio.setText("我的测试");
			commentRadio.setText("我的评论");
			backButton2.setVisibility(View.GONE);

			settingButton.setVisibility(View.VISIBLE);
		}
	}

	private void initUnloginView( View v ) {
		unloginBgView = (ImageView)v.findViewById(R.id.user_bg_unlogin);

		int newWidth = displayMetrics.widthPixels;
		int newHeight = (int)(newWidth/2.5);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newWidth, newHeight);

		unloginBgView.setLayoutParams(params);

		// Assigned here for the logged-out panel, then reassigned by initUserView, which runs
		// after this in initViews.
		settingButton = (ImageView)v.findViewById(R.id.setting_btn_unlogin);
		unloginLoginButton = (Button)v.findViewById(R.id.login_btn);
		registButton = (ImageView)v.findViewById(R.id.regist_btn);

		settingButton.setOnClickListener(unloginClickListener);
		unloginLoginButton.setOnClickListener(unloginClickListener);
		registButton.setOnClickListener(unloginClickListener);
	}

	@Override
	protected void initData() {
		super.initData();

		// The body runs only when someone is logged in or a page user was given; otherwise nothing
		// is requested.
		if( application.getLoginUser() != null || pageUser != null ){
			loginUser = application.getLoginUser();
			// Defaults to showing the logged-in user's own page.
			if(pageUser == null)
				setPageUser(loginUser);
			ImageLoader.getInstance().displayImage( pageUser.getAvatar(), avatarView);
			nicknameView.setText(pageUser.getNickname());

			// Both first pages are requested together; loaded is set only by a successful tests
			// response.
			if( !loaded ) {
				loadPosts( true );
				loadComments(true);
			}
		}
	}

	/**
	 * Requests 10 tests for pageUser: a refresh starts at offset 0, and a follow-on request starts
	 * after what is held, so 20 held means offset 20.
	 */
	void loadPosts( boolean isRefresh) {
		int size = posts.size();
		int offset = isRefresh ? 0 : size;
		api.getUserTests(pageUser.getId(), offset, 10, new PostListCallback(this, isRefresh));
	}

	/**
	 * Same paging as loadPosts, but for comments: 10 per request, with offset 0 on refresh or the
	 * current count otherwise.
	 */
	void loadComments( boolean isRefresh) {
		int size = comments.size();
		int offset = isRefresh ? 0 : size;
		api.getUserComments(pageUser.getId(), offset, 10, new CommentListCallback(this, isRefresh));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Builds one row per post from offset to the end of posts, and reset clears the layout and
	 * rebuilds from 0. Each row's tag is its TestDetail, which UserPostClickListener reads back.
	 */
	void addPosts( boolean reset, int offset ) {

		if(reset) {
			offset = 0;
			ceshiLayout.removeAllViews();
		}

		int end = posts.size();

		for( int i = offset; i < end; i++ ){
			TestDetail test = posts.get(i);
			MyTestListItemView item = new MyTestListItemView(activity);

			if( listParams != null ){
				item.setLayoutParams(listParams);
			}

			item.setTitle( test.getTestInfo().getTitle() );
			item.setViewNum( test.getTestInfo().getViewNum() );
			item.setCommentNum( test.getTestInfo().getCommentNum() );
			item.setCover( test.getTestInfo().getCover() );
			item.setTag( test );
			item.setOnClickListener(itemClickListener);

			ceshiLayout.addView(item);
		}
	}

	/**
	 * Same as addPosts but for comments, with rows carrying title, text and creation time; comment
	 * rows get no click listener.
	 */
	void addComments( boolean reset, int offset ) {

		if(reset) {
			offset = 0;
			commentLayout.removeAllViews();
		}

		int end = comments.size();

		for( int i = offset ; i < end; i++ ){
			Comment comment = comments.get(i);
			MyCommentListItemView item = new MyCommentListItemView(activity);
			if( listParams != null ){
				item.setLayoutParams(listParams);
			}

			item.setTitle( comment.getTestInfo().getTitle() );
			item.setContent( comment.getText() );
			item.setCreateTime(comment.getCreated());
			item.setTag( comment );

			commentLayout.addView(item);
		}
	}

	/**
	 * Refills the header and lists, then forces the user panel to be visible.
	 */
	public void reload(){
		initData();
		updateLoginState(true);
	}

	/**
	 * Forgets the page user and loaded state so the next initData starts fresh, selects the tests
	 * tab and shows the logged-out panel.
	 */
	public void clearPageUser(){
		pageUser = null;
		loaded = false;
		if( tabGroup != null )
			tabGroup.check( R.id.page_user_ceshi_rb );
		updateLoginState(false);
	}

}
