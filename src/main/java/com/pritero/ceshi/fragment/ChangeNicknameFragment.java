/*
 * Lets the logged-in user change their nickname. The input's Done action, the hidden title-bar
 * button and the done button each call submitNickname, which validates the trimmed text and sends
 * it with the saved token. NicknameUpdateCallback handles the reply and writes to this fragment's
 * user field. initData must run before any submit, since it loads user and fills the field with
 * the current nickname.
 */
package com.pritero.ceshi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pritero.ceshi.R;
import com.pritero.ceshi.model.UserProfile;

public class ChangeNicknameFragment extends BaseFragment {

	private EditText nicknameInput;
	private TextView messageView;

	UserProfile user;

	private String tag = ChangeNicknameFragment.class.getSimpleName();

	private Button doneButton = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View fragmentView = inflater.inflate(R.layout.page_change_nickname, container, false);

		initTitleBar(fragmentView);
		bindViews(fragmentView);

		return fragmentView;
	}

	private void bindViews(View fragmentView) {
		fragmentView.setOnClickListener(null);
		nicknameInput = (EditText) fragmentView.findViewById(R.id.page_change_nickname_text);
		messageView = (TextView) fragmentView.findViewById(R.id.page_login_msg);
		nicknameInput.setOnEditorActionListener(new NicknameEditorListener(this));

		// The title-bar button is given a label and a submit listener but is then hidden, which
		// leaves the separate done button as the visible trigger.
		loginButton.setText("完成");
		loginButton.setOnClickListener(new NicknameSubmitListener(this));

		titleView.setText("修改昵称");
		loginButton.setVisibility(View.GONE);

		doneButton = (Button) fragmentView.findViewById(R.id.done_btn);
		doneButton.setOnClickListener(new NicknameDoneListener(this));
	}

	@Override
	protected void initData() {
		super.initData();

		// user is the object that the comparison below and NicknameUpdateCallback both rely on.
		user = application.getLoginUser();
		nicknameInput.setText(user.getNickname());
	}

	final void submitNickname() {
		String nickname = nicknameInput.getText().toString().trim();

		// Checks run in order: empty, then a trimmed length outside 2..20 (for example "a" or 21
		// characters), then unchanged from the current nickname. Each failure shows its own toast
		// and stops.
		if (nickname.isEmpty()) {
			application.showToast(activity, "请输入新昵称");
		} else if (nickname.length() < 2 || nickname.length() > 20) {
			application.showToast(activity, "昵称格式为2-20个字符");
		} else {
			if (nickname.equals(user.getNickname())) {
				application.showToast(activity, "请输入新的昵称");
			} else {
				messageView.setText("");

				// Without a saved token no request is made and no message is shown.
				String token = application.getPreferences().getString("token", null);
				if (token != null) {
					api.changeNickname(token, nickname, new NicknameUpdateCallback(this,nickname));
				}
			}
		}
	}
}
