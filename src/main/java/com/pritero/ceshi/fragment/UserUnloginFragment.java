/*
 * Fragment for the logged-out user page: it inflates the layout, sizes the banner image from the
 * screen width and sends the settings, login and register clicks to one UnloginClickListener.
 * Display metrics are read before initViews needs them.
 */
package com.pritero.ceshi.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pritero.ceshi.R;

public class UserUnloginFragment extends BaseFragment {

	private ImageView bgView = null;

	private ImageView settingButton = null;

	private Button pageLoginButton = null;

	private ImageView registButton = null;

	private WindowManager windowManager2 = null;

	private DisplayMetrics metrics = null;

	/**
	 * Built at construction with this fragment, so all three buttons share one handler that tells
	 * them apart by id.
	 */
	private View.OnClickListener clickListener = new UnloginClickListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Metrics are fetched only on the first onCreateView; later view recreations reuse the
		// cached width.
		if( windowManager2 == null ){
			windowManager2 = getActivity().getWindowManager();
			metrics = new DisplayMetrics();
			windowManager2.getDefaultDisplay().getMetrics(metrics);
		}

		View v = inflater.inflate(R.layout.page_user_unlogin, container, false);

		initViews(v);

		return v;
	}

	private void initViews(View v) {
		bgView = (ImageView)v.findViewById(R.id.user_bg);

		int newWidth = metrics.widthPixels;
		// The banner keeps a 2.5:1 ratio: a 1080-pixel-wide screen gives 1080/2.5 = 432 pixels,
		// truncated by the int cast.
		int newHeight = (int)(newWidth/2.5);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newWidth, newHeight);

		bgView.setLayoutParams(params);

		settingButton = (ImageView)v.findViewById(R.id.setting_btn);
		pageLoginButton = (Button)v.findViewById(R.id.login_btn);
		registButton = (ImageView)v.findViewById(R.id.regist_btn);

		settingButton.setOnClickListener(clickListener);
		pageLoginButton.setOnClickListener(clickListener);
		registButton.setOnClickListener(clickListener);
	}

	@Override
	protected void initData() {
		super.initData();
	}
}
