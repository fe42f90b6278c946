/*
 * Collects a nickname, email and password to register an account tied to a third-party login.
 * initData reads the "flag", "openid" and "nickname" arguments and prefills the nickname. The done
 * button, the hidden base-class login button and the password field's Done action all call
 * submitBind. submitBind validates locally and sends the register request with a RegisterCallback
 * only when every check passes.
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

public class BindFragment extends BaseFragment {
	private EditText nicknameInput;
	private EditText usernameInput;
	private EditText passwordInput;
	/**
	 * It is package-visible so RegisterCallback can write server errors into it, and submitBind
	 * writes its local validation messages here too.
	 */
	TextView messageView;
	private String flag;
	private String openId;
	private String nickname;
	String logTag = "SnsNewFragment";
	private Button doneButton = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_bind, container, false);
		initTitleBar(view);
		bindViews(view);
		return view;
	}

	private void bindViews(View view) {
		// Calling setOnClickListener, even with null, makes the root view clickable, so taps on
		// empty areas are consumed here instead of reaching views underneath.
		view.setOnClickListener(null);
		this.nicknameInput = ((EditText) view.findViewById(R.id.page_bind_nickname));
		this.usernameInput = ((EditText) view.findViewById(R.id.page_bind_username));
		this.passwordInput = ((EditText) view.findViewById(R.id.page_bind_password));
		this.passwordInput.setOnEditorActionListener(new PasswordEditorActionListener(this));
		this.messageView = ((TextView) view.findViewById(R.id.page_login_msg));
		this.loginButton.setOnClickListener(new BindSubmitClickListener(this));
		// The button keeps its submit listener but is hidden, which leaves doneButton as the
		// visible way to submit.
		this.loginButton.setVisibility(View.GONE);
		this.doneButton = ((Button) view.findViewById(R.id.done_btn));
		this.doneButton.setOnClickListener(new BindDoneClickListener(this));
	}

	@Override
	protected void initData() {
		super.initData();
		this.titleView.setText("用户注册");
		this.loginButton.setText("完成");

		Bundle bundle = getArguments();
		// getArguments must be non-null here; "flag" and "openid" are passed unchanged to
		// api.register, and "nickname" only prefills the field.
		flag = bundle.getString("flag");
		openId = bundle.getString("openid");
		nickname = bundle.getString("nickname");
		nicknameInput.setText(nickname);
	}

	 final void submitBind() {
		String nicknameStr = this.nicknameInput.getText().toString().trim();
		if (nicknameStr.isEmpty()) {
			this.messageView.setText("请输入昵称");
		} else if ((nicknameStr.length() < 2) || (nicknameStr.length() > 20)) {
			this.messageView.setText("昵称长度为2-20");
		} else {
			String usernameStr = this.usernameInput.getText().toString().trim();
			if (usernameStr.isEmpty()) {
				this.messageView.setText("请输入邮箱");
			} else if (usernameStr.indexOf("@") <= 0) {
				this.messageView.setText("邮箱格式不正确");
			} else {
				String passwordStr = this.passwordInput.getText().toString()
						.trim();
				if (passwordStr.isEmpty()) {
					this.messageView.setText("请输入密码");
				} else if ((passwordStr.length() < 4) || (passwordStr.length() > 20)) {
					this.messageView.setText("密码格式为4-20个字符");
				} else {
					// Any earlier validation message is cleared before the request, and
					// RegisterCallback may replace it with server errors.
					this.messageView.setText("");
					this.api.register(flag, openId, nicknameStr, usernameStr,
							passwordStr, new RegisterCallback(this));
				}
			}
		}
	}
}
