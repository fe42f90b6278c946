/*
 * Drives the home screen. It binds the category, avatar, recommendation and settings views, and
 * then in initData checks connectivity, registers a MessageHandler with the application and shows
 * the stored user's avatar. The daily recommendation is read from a file cache first, and from the
 * server when the cache is empty or not fresh. Its TestInfo is kept as the title view's tag for
 * the click listener. MessageHandler reacts to integer codes: it refreshes or clears the avatar
 * and, when a push message is pending, opens the daily test or a test chosen by id. With no active
 * network, a dialog that cannot be dismissed is shown instead of loading.
 */
package com.pritero.ceshi.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritero.ceshi.FileCache;
import com.pritero.ceshi.R;
import com.pritero.ceshi.component.CircledImageView;
import com.pritero.ceshi.model.TestInfo;
import com.pritero.ceshi.model.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {
	/**
	 * A single instance is kept for the fragment's life because unregisterReceiver matches
	 * receivers by instance, so registering and unregistering must use this same object.
	 */
	protected NetworkReceiver connectivityReceiver = new NetworkReceiver();
	private TextView oneCeshiTitle;
	private ImageView recommendButton;
	private ImageView loveButton;
	private ImageView characterButton;
	private ImageView abilityButton;
	private ImageView vipButton;
	private ImageView proButton;
	private CircledImageView avatarView;
	private ModuleClickListener moduleClickListener;
	private ImageView rmdappButton;
	private ImageView settingButton;
	/**
	 * initData hides it once the "newaTime" preference is above 0.
	 */
	ImageView newBadge;
	private Handler handler;
	/**
	 * It is filled from the "user" preference by refreshAvatar and set to null by message 103, and
	 * message 302 writes a new avatar URL into it.
	 */
	UserProfile userProfile;
	public String tag = "start";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_main, container, false);
		bindViews(view);
		return view;
	}

	protected void bindViews(View view) {
		this.oneCeshiTitle = ((TextView) view
				.findViewById(R.id.page_main_one_ceshi_title));
		// OneCeshiClickListener reads the view's tag, so tapping the title does nothing until
		// showOneCeshi has stored a TestInfo there.
		this.oneCeshiTitle.setOnClickListener(new OneCeshiClickListener(this));
		// One shared listener serves all six category buttons and tells them apart by view id.
		this.moduleClickListener = new ModuleClickListener();
		this.recommendButton = ((ImageView) view
				.findViewById(R.id.page_main_recommend));
		this.recommendButton.setOnClickListener(this.moduleClickListener);
		this.loveButton = ((ImageView) view.findViewById(R.id.page_main_love));
		this.loveButton.setOnClickListener(this.moduleClickListener);
		this.characterButton = ((ImageView) view
				.findViewById(R.id.page_main_character));
		this.characterButton.setOnClickListener(this.moduleClickListener);
		this.abilityButton = ((ImageView) view
				.findViewById(R.id.page_main_ability));
		this.abilityButton.setOnClickListener(this.moduleClickListener);
		this.vipButton = ((ImageView) view.findViewById(R.id.page_main_vip));
		this.vipButton.setOnClickListener(this.moduleClickListener);
		this.proButton = ((ImageView) view.findViewById(R.id.page_main_pro));
		this.proButton.setOnClickListener(this.moduleClickListener);
		this.avatarView = ((CircledImageView) view
				.findViewById(R.id.page_main_avatar));
		this.avatarView.setOnClickListener(new AvatarClickListener(this));
		this.rmdappButton = ((ImageView) view
				.findViewById(R.id.page_main_rmdapp));
		this.rmdappButton.setOnClickListener(new NewbieTipDismissListener(this));
		this.settingButton = ((ImageView) view
				.findViewById(R.id.page_main_setting));
		this.settingButton.setOnClickListener(new HomeSettingClickListener(this));
		this.newBadge = ((ImageView) view
				.findViewById(R.id.page_main_newa));
	}

	@Override
	protected void initData() {
		super.initData();
		// checkNetwork either shows the no-network dialog or starts loading the recommendation, so
		// nothing is loaded here while offline.
		checkNetwork();
		this.handler = new MessageHandler();
		// The same Handler instance is unregistered in onDestroy.
		this.application.registerHandler(this.handler);
		
		// A missing key reads as 0, which keeps the badge visible, while any positive value hides
		// it.
		int newaTime = this.application.preferences().getInt("newaTime", 0);
		if (newaTime > 0) {
			this.newBadge.setVisibility(View.GONE);
		}
		refreshAvatar();
	}

	private void refreshAvatar() {
		// 得到SharePreferences中存储的用户信息,为空的时候显示默认的用户头像;否则显示用户设置的头像
		String userJson = this.application.preferences()
				.getString("user", null);
		// When no user is stored (never logged in, or after logout wrote null for "user"), the
		// bundled user drawable is shown.
		if (userJson == null) {
			this.avatarView.setImageResource(R.drawable.user);
		} else {
			this.userProfile = new UserProfile();
			this.userProfile.loadFromJsonString(userJson);
			// The profile is also set on the application, and message 103 later clears it there
			// with setUser(null).
			this.application.setUser(this.userProfile);
			ImageLoader.getInstance().displayImage(this.userProfile.getAvatar(), this.avatarView);
		}
	}

	protected void checkNetwork() {
		ConnectivityManager cm = (ConnectivityManager) this.activity
				.getSystemService("connectivity");
		NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
		// Only a null active network counts as offline; any non-null NetworkInfo, connected or
		// not, goes on to loading.
		if (activeNetInfo == null) {
			showNetworkDialog();
		} else {
			// unregisterNetworkReceiver ignores the IllegalArgumentException raised when the
			// receiver was never registered, so this call is harmless on a first online start.
			unregisterNetworkReceiver();
			loadOneCeshi();
		}
	}

	protected void loadOneCeshi() {
		// 首先在缓存中读取，发送给服务器请求最新的
		String oneCeshiFile = FileCache.readCacheFile("one_ceshi");
		// An empty read means there is no cached copy, so the server is asked directly and nothing
		// is shown until OneCeshiCallback answers.
		if (oneCeshiFile.isEmpty()) {
			requestOneCeshi();
			return;
		}
		try {
			JSONObject oneCeshiJson = new JSONObject(oneCeshiFile);
			// Passing isCached true shows the cached copy without writing it back to the cache
			// file.
			showOneCeshi(oneCeshiJson, true);
			// If isCacheFresh rejects the file under the 3600000 limit, a server request follows
			// even though the cached copy is already on screen.
			if (!FileCache.isCacheFresh("one_ceshi", 3600000)) {
				requestOneCeshi();
			}
		} catch (JSONException e) {
			// When the cached text fails to parse, the error is only logged, and no request is
			// made in that case.
			e.printStackTrace();
		}
	}

	protected void requestOneCeshi() {
		this.api.fetchOneCeshi(new OneCeshiCallback(this));
	}
	
	/**
	 * With isCached false, the whole reply, including its "data" object, is written to the
	 * one_ceshi cache before parsing.
	 */
	void showOneCeshi(JSONObject result, boolean isCached) {
		try {
			if (!isCached) {
				FileCache.writeCacheFile("one_ceshi", result.toString());
			}
			// A reply without a "data" object throws here, before the tag or title change, so the
			// previous recommendation stays on screen.
			JSONObject data = result.getJSONObject("data");
			TestInfo test = new TestInfo();
			test.parseJson(data);
			// The TestInfo travels on the view's tag, where OneCeshiClickListener and message 105
			// (through performClick) read it.
			this.oneCeshiTitle.setTag(test);
			String title = "今日推荐：" + test.getTitle() + " >";
			this.oneCeshiTitle.setText(title);
			Log.e("StartFragment","IsPushClick:" + String.valueOf(this.application.hasPushMessage()));
			// Posting 105 only after the tag is set means a pending push for the daily test (id 0)
			// can open it through performClick.
			this.application.postMessage(105);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected void showNetworkDialog() {
		// The dialog cannot be cancelled, so the user must choose either the settings button or
		// the quit button, and both listeners receive this fragment.
		new AlertDialog.Builder(getActivity())
				.setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.notice)
				.setMessage(R.string.networkinvalid)
				.setCancelable(false)
				.setPositiveButton(R.string.setting, new WifiSettingsDialogListener(this))
				.setNeutralButton(R.string.quit, new ExitDialogListener(this))
				.show();
	}

	protected void registerNetworkReceiver() {
		try {
			IntentFilter filter = new IntentFilter(
					"android.net.conn.CONNECTIVITY_CHANGE");
			// Connectivity broadcasts then call checkNetwork again through NetworkReceiver when a
			// network appears.
			this.activity.registerReceiver(this.connectivityReceiver,
					filter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void unregisterNetworkReceiver() {
		try {
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered, which happens when the device was online from the start, so that case is
			// ignored silently.
			this.activity.unregisterReceiver(this.connectivityReceiver);
		} catch (IllegalArgumentException e) {
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		// This undoes the registerHandler call in initData, using the same Handler instance.
		this.application.unregisterHandler(this.handler);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each return to this screen posts 105, so MessageHandler checks for a pending push again.
		this.application.postMessage(105);
	}

	/**
	 * The recommendation button is the only one that passes 1 as the second argument to
	 * showTestList; the others pass -1. The third argument runs from 0 to 5 in the order the
	 * buttons are bound.
	 */
	class ModuleClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.page_main_recommend:
				HomeFragment.this.showTestList("推荐测试", 1, 0);
				break;
			case R.id.page_main_love:
				HomeFragment.this.showTestList("爱情测试", -1, 1);
				break;
			case R.id.page_main_character:
				HomeFragment.this.showTestList("性格测试", -1, 2);
				break;
			case R.id.page_main_ability:
				HomeFragment.this.showTestList("能力测试", -1, 3);
				break;
			case R.id.page_main_vip:
				HomeFragment.this.showTestList("会员测试", -1, 4);
				break;
			case R.id.page_main_pro:
				HomeFragment.this.showTestList("专业测试", -1, 5);
				break;
			}
		}
	}

	class NetworkReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// "noConnectivity" is ConnectivityManager.EXTRA_NO_CONNECTIVITY, and a broadcast
			// without it defaults to false, so it counts as connected.
			boolean noConnectivity = intent.getBooleanExtra(
					"noConnectivity", false);
			if (!noConnectivity)
				checkNetwork();
		}
	}

	/**
	 * The handler is created in initData, so it uses that thread's Looper, and codes not listed in
	 * the switch are ignored.
	 */
	class MessageHandler extends Handler {
		final HomeFragment fragment = HomeFragment.this;
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// The stored user is re-read, so whatever saved "user" before posting 101 shows up in
			// the avatar.
			case 101:
				refreshAvatar();
				break;
			case 103:
				// Only in-memory state and the image change here; the stored preferences are left
				// untouched.
				userProfile = null;
				application.setUser(null);
				avatarView.setImageResource(R.drawable.user);
				break;
			case 104:
				if (application.hasPushMessage()) {
					// With more than one pending test (for example 2), the push text appears in a
					// dialog with later and now buttons; with 0 or 1, the recommendation is
					// reloaded instead.
					if (application.getPendingTests().size() > 1) {
						new AlertDialog.Builder(activity)
								.setTitle("今日推荐")
								.setMessage(application.getPushMessage())
								.setPositiveButton("稍后再测", new PushLaterListener(this))
								.setNeutralButton("现在测试", new PushTestNowListener(this))
								.show();
						// The alert is recorded as shown as soon as the dialog opens, not when the
						// user answers.
						application.markPushShown("alert");
					} else {
						loadOneCeshi();
					}
				}
				break;
			case 105:
				if (application.hasPushMessage()) {
					popAllFragments();
					int testId = application.getPendingTestId();
					// A test id of 0 opens the daily recommendation by clicking the title, which
					// does nothing if showOneCeshi has not yet set the tag.
					if (testId == 0) {
						oneCeshiTitle.performClick();
					} else {
						startTestById(testId);
					}
					application.setPushPending(false);
				}
				break;
			case 302:
				// msg.obj must be non-null. For example, "a.jpg" becomes "a.jpg!80", and the
				// suffixed URL is both displayed and stored on userProfile.
				String avatarUrl = (msg.obj.toString() + "!80");
				ImageLoader.getInstance().displayImage(avatarUrl, avatarView);
				userProfile.setAvatar(avatarUrl);
				break;
			}
		}
	}
}
