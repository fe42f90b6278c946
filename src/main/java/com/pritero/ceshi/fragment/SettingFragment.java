/*
 * Settings page that switches between a logged-out and a logged-in layout. initData registers a
 * SettingHandler with the application, reads the login user and token, and shows the nickname, the
 * avatar and which of QQ, Sina and Renren are bound. Tapping a provider button either starts
 * authorization or sends an unbind request. An avatar pick comes back through onActivityResult,
 * where it is shrunk and uploaded. The handler applies messages 301 and 302 as a new nickname and
 * a new avatar URL, and onDestroy and refreshView remove it from the application.
 */
package com.pritero.ceshi.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.pritero.ceshi.R;
import com.pritero.ceshi.model.UserProfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class SettingFragment extends BaseFragment
{

	Button qqButton;
	private TextView avatarEditView;
	private TextView passwordEditView;
	private TextView nicknameEditView;
	private TextView nicknameView;
	Button renrenButton;
	Button sinaButton;
	private TextView logoutView;
	/**
	 * Null when no user is logged in, which initData uses to choose the layout.
	 */
	UserProfile userInfo;
	String token;
	private Handler handler;
	private View feedbackView;
	private View updateView;
	/**
	 * Request code that onActivityResult matches to start the avatar upload.
	 */
	public static final int REQUEST_AVATAR = 302;
	private ImageView avatarView;
	String logTag = "SettingFragment";
	private View unloginLayout = null;
	private View loggedInLayout = null;
	private View otherLayout = null;
	private TextView loginText = null;
	private View rootView = null;

	public SettingFragment()
	{
	}

	/**
	 * One listener serves all three provider buttons and tells them apart by view id.
	 */
	private View.OnClickListener clickListener = new ThirdPartyBindClickListener(this);

	private void bindViews(View view)
	{
		avatarEditView = (TextView) view.findViewById(R.id.page_setting_avatar_edit);
		avatarEditView.setOnClickListener(new AvatarEditClickListener(this));
		passwordEditView = (TextView) view.findViewById(R.id.page_setting_password_edit);
		passwordEditView.setOnClickListener(new ResetPasswordClickListener(this));
		nicknameView = (TextView) view.findViewById(R.id.page_setting_nickname);
		nicknameEditView = (TextView) view.findViewById(R.id.page_setting_nickname_edit);
		nicknameEditView.setOnClickListener(new ChangeNicknameClickListener(this));
		avatarView = (ImageView) view.findViewById(R.id.page_setting_avatar);
		qqButton = (Button) view.findViewById(R.id.page_setting_qqbtn);
		qqButton.setOnClickListener(clickListener);
		sinaButton = (Button) view.findViewById(R.id.page_setting_sinabtn);
		sinaButton.setOnClickListener(clickListener);
		renrenButton = (Button) view.findViewById(R.id.page_setting_renrenbtn);
		renrenButton.setOnClickListener(clickListener);
		feedbackView = view.findViewById(R.id.page_setting_feedback);
		feedbackView.setOnClickListener(new FeedbackClickListener(this));
		updateView = view.findViewById(R.id.page_setting_update);
		updateView.setOnClickListener(new CheckUpdateClickListener(this));
		logoutView = (TextView) view.findViewById(R.id.page_setting_logout);
		logoutView.setOnClickListener(new LogoutClickListener(this));
		// onCreateView calls initTitleBar before bindViews, and this line uses titleView.
		titleView.setText("设置");
		unloginLayout = view.findViewById(R.id.unlogin_layout);
		loggedInLayout = view.findViewById(R.id.logined_layout);
		otherLayout = view.findViewById(R.id.other_layout);
		loginText = (TextView) view.findViewById(R.id.login_text); 
		loginText.setOnClickListener(new SettingLoginClickListener(this));
	}

	final void checkUpdate()
	{
		com.umeng.update.c.c(activity);
		com.umeng.update.c.c(false);
		com.umeng.update.c.a(new UpdateCheckListener(this));
	}

	// Binds the account when it is not linked yet, otherwise unbinds it
	void bindThirdParty(String provider)
	{
		// Each provider is checked separately, and a name other than qq, sina or renren does
		// nothing. An empty openid means unbound, and these getters must not return null or
		// isEmpty throws.
		if (provider.equals("qq")) {
			if(userInfo.getQqOpenid().isEmpty()) {
				authorize(provider, com.umeng.socialize.bean.SHARE_MEDIA.QZONE);
			} else {
				unbindThirdParty(provider);
			}
		}

		if (provider.equals("sina"))
		{
			if(userInfo.getSinaOpenid().isEmpty()) {
				authorize(provider, com.umeng.socialize.bean.SHARE_MEDIA.SINA);
			} else {
				unbindThirdParty(provider);
			}
		}

		if (provider.equals("renren"))
		{
			if(userInfo.getRenrenOpenid().isEmpty()) {
				authorize(provider, com.umeng.socialize.bean.SHARE_MEDIA.RENREN);
			} else {
				unbindThirdParty(provider);
			}
		}
	}

	/**
	 * BindAuthListener receives the outcome, tagged with the provider name.
	 */
	private void authorize(final String provider, com.umeng.socialize.bean.SHARE_MEDIA type) {
		UMSocialService socialService = UMServiceFactory.getUMSocialService("com.pritero.ceshi");
		socialService.c().a(new com.umeng.socialize.sso.i());
		new com.umeng.socialize.sso.b_2(getActivity(), "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY").i();
		socialService.a(activity, type, new BindAuthListener(this, provider));
	}

	private void unbindThirdParty(String provider)
	{
		// UnbindCallback is built with the provider name alongside the fragment.
		api.unbind(token, provider, new UnbindCallback(this, provider));
	}
	
	// Samples the image down to about 200px and re-encodes it as JPEG
	private InputStream compressImage(String imageFilePath) {
		int newHeight = 200;
		int newWidth = 200;

		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only reads the image bounds into options, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imageFilePath, options);
		options.inJustDecodeBounds = false;

		// Example: an image 1600 high and 1200 wide gives heightRatio 8 and widthRatio 6; the
		// larger, 8, becomes inSampleSize, so the decoded bitmap is about 200x150.
		int heightRatio = (int) (options.outHeight / (float) newHeight);
		int widthRatio = (int) (options.outWidth / (float) newWidth);
		// A dimension under 200 gives a ratio of 0, which is raised to 1 so that side is not
		// sampled down.
		if (heightRatio <= 0) {
			heightRatio = 1;
		}
		if (widthRatio <= 0) {
			widthRatio = 1;
		}
	
		// Taking the larger ratio shrinks by the dimension that is furthest over 200.
		options.inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
		Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath, options);
		
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		// Quality is 95 out of 100; the whole JPEG is held in memory and returned as a stream over
		// those bytes.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 95, byteArrayOutputStream);
		byte[] array = byteArrayOutputStream.toByteArray();
		return new ByteArrayInputStream(array);
	} 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.page_setting, container,false);
		initTitleBar(rootView);
		bindViews(rootView);
		return rootView;
	}

	@Override
	protected void initData() {
		super.initData();
		// A new handler is created on each initData call, which is why refreshView removes the old
		// one first.
		handler = new SettingHandler();
		application.addHandler(handler);
		userInfo = application.getLoginUser();
		token = application.getPreferences().getString("token", null);
		if(userInfo != null) {
			unloginLayout.setVisibility(View.GONE);
			loggedInLayout.setVisibility(View.VISIBLE);
			otherLayout.setVisibility(View.VISIBLE);
			logoutView.setVisibility(View.VISIBLE);
			nicknameView.setText(userInfo.getNickname());
			ImageLoader.getInstance().displayImage(userInfo.getAvatar(),
					avatarView);

			// Provider buttons switch to the bind2 background only when their openid is non-empty;
			// nothing here resets them otherwise.
			if (!userInfo.getQqOpenid().isEmpty())
			{
				qqButton.setBackgroundResource(R.drawable.bind2);
			}

			if (!userInfo.getSinaOpenid().isEmpty())
			{
				sinaButton.setBackgroundResource(R.drawable.bind2);
			}

			if (!userInfo.getRenrenOpenid().isEmpty())
			{
				renrenButton.setBackgroundResource(R.drawable.bind2);
			}
		}else {
			unloginLayout.setVisibility(View.VISIBLE);
			loggedInLayout.setVisibility(View.GONE);
			otherLayout.setVisibility(View.GONE);
			logoutView.setVisibility(View.GONE);
		}

	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result other than RESULT_OK skips everything here, including super.
		if(resultCode==Activity.RESULT_OK) {
			if(requestCode == REQUEST_AVATAR) {
				// The picked image's content URI is resolved to a file path through the DATA
				// column, then the image is shrunk and uploaded with the saved token.
				Uri uri = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = activity.getContentResolver().query(uri,filePathColumn, null, null, null);
				// Expects the query to return a row; the path is read from column 0, the only
				// column requested.
				cursor.moveToFirst();
				InputStream is = this.compressImage(cursor.getString(0));
				cursor.close();
				api.uploadAvatar(this.token, is,new AvatarUploadCallback(this));
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Created in initData and registered with the application. Message 301 carries a new nickname,
	 * which is stored on userInfo and shown; 302 carries an avatar URL, which is shown with !80
	 * appended.
	 */
	class SettingHandler extends Handler {
		@Override
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			switch(msg.what) {
			case 301:
				String nickName = msg.obj.toString();
				// Needs userInfo to be non-null; it is null whenever initData found no login user.
				userInfo.setNickname(nickName);
				nicknameView.setText(nickName);
				break;
			case 302:
				String avatarUrl = msg.obj.toString()+"!80";
				ImageLoader.getInstance().displayImage(avatarUrl,
						avatarView);
				break;
			}
		}
	}

	@Override
	public void onDestroy() {
		// Removes the handler that initData added.
		application.removeHandler(handler);
		super.onDestroy();
	}

	/**
	 * Binds the views again on the kept root view and runs initData again, which re-reads the user
	 * and token and registers a new handler in place of the old one.
	 */
	public void refreshView(){
		// rootView is the view kept from onCreateView; before that it is null.
		bindViews(rootView);
		application.removeHandler(handler);
		initData();
	}
}
