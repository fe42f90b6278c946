/*
 * Registration page. submitRegistration reads the nickname, email and password and checks them in
 * turn, stopping at the first problem with a toast. Only when all three pass does it clear the
 * message line and send the register request, whose handler reports the outcome. The visible
 * register button and the inherited submit button both call it.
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

public class RegisterFragment extends BaseFragment
{

	private EditText nicknameInput;
	private EditText usernameInput;
	private EditText passwordInput;
	private TextView messageText;
	private Button registerButton;

	String logTag = "LoginFragment";

	private void bindViews(View view)
	{
		// Setting even a null listener makes the root clickable, so taps on empty space are
		// consumed here instead of reaching views beneath.
		view.setOnClickListener(null);
		nicknameInput = (EditText) view.findViewById(R.id.page_register_nickname);
		usernameInput = (EditText) view.findViewById(R.id.page_register_username);
		passwordInput = (EditText) view.findViewById(R.id.page_register_password);
		passwordInput.setOnEditorActionListener(new RegisterEditorActionListener(this));
		messageText = (TextView) view.findViewById(R.id.page_login_msg);
		loginButton.setOnClickListener(new RegisterSubmitClickListener(this));
		// The inherited loginButton is hidden and regist_btn submits instead.
		// Both buttons run the same validation.
		loginButton.setVisibility(View.GONE);
		registerButton = (Button) view.findViewById(R.id.regist_btn);
		registerButton.setOnClickListener(new RegisterButtonClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
	{
		View view = layoutinflater.inflate(R.layout.page_register, viewgroup, false);
		initTitleBar(view);
		bindViews(view);
		return view;
	}

	@Override
	protected void initData()
	{
		super.initData();
		titleView.setText("用户注册");
		loginButton.setText("注册");
	}

	/**
	 * All values are trimmed and checked in order: nickname non-empty and 2-20 characters, email
	 * non-empty with an @ after its first character, password non-empty and 4-20 characters.
	 * Example: nickname "a" passes the empty check but fails the length check, showing the length
	 * toast.
	 */
	final void submitRegistration()
	{
		String s = nicknameInput.getText().toString().trim();
		if (s.isEmpty())
		{
			application.showToast(activity, "请输入昵称");
		} else if (s.length() >= 2 && s.length() <= 20)
		{
			String s1 = usernameInput.getText().toString().trim();
			if (s1.isEmpty())
			{
				application.showToast(activity, "请输入邮箱");
			} else if (s1.indexOf("@") <= 0)
			{
				application.showToast(activity, "邮箱格式不正确");
			} else {
				String s2 = passwordInput.getText().toString().trim();
				if (s2.isEmpty())
				{
					application.showToast(activity, "请输入密码");
				} else if (s2.length() >= 4 && s2.length() <= 20)
				{
					messageText.setText("");
					api.register(s, s1, s2, new RegisterResponseHandler(this));
				} else {
					application.showToast(activity, "密码格式为4-20个字符");
				}
			}
		} else {
			application.showToast(activity, "昵称长度为2-20");
		}
	}

}
