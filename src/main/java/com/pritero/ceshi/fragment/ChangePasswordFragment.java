/*
 * Takes the old password, a new password and its confirmation, and submits a change through the
 * api. PasswordChangeResponseHandler handles the reply. The done button, the hidden title-bar
 * button and the new-password field's editor action each have their own listener. submitPassword
 * stops at the first failing check with a toast, and a request is sent only when a token is saved.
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

public class ChangePasswordFragment extends BaseFragment {
	private EditText oldPwdInput;
	private EditText newPwdInput;
	private EditText confirmPwdInput = null;
	private TextView messageView;

	private String tag = "ChangePwdFragment";

	private Button doneButton = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.page_change_password, container, false);

		initTitleBar(fragmentView);
		bindViews(fragmentView);

		return fragmentView;
	}

	private void bindViews(View fragmentView) {
		fragmentView.setOnClickListener(null);
		oldPwdInput = (EditText) fragmentView.findViewById(R.id.page_password_oldpwd);
		newPwdInput = (EditText) fragmentView.findViewById(R.id.page_password_newpwd);
		confirmPwdInput = (EditText) fragmentView.findViewById(R.id.page_password_newpwd_comfirm);
		messageView = (TextView) fragmentView.findViewById(R.id.page_login_msg);
		// Only the new-password field has an editor listener; the old and confirm fields do not.
		newPwdInput.setOnEditorActionListener(new ChangePasswordEditorListener(this));

		// Labelled and wired, but hidden just below, so the done button is the visible trigger.
		loginButton.setText("完成");
		loginButton.setOnClickListener(new ChangePasswordSubmitListener(this));

		titleView.setText("修改密码");
		loginButton.setVisibility(View.GONE);

		doneButton = (Button) fragmentView.findViewById(R.id.done_btn);
		doneButton.setOnClickListener(new ChangePasswordDoneListener(this));
	}

	final void submitPassword() {
		String oldPwd = oldPwdInput.getText().toString().trim();
		String newPwd = newPwdInput.getText().toString().trim();
		String confirmPwd = confirmPwdInput.getText().toString().trim();

		// The order decides which toast appears. For example, new "abc" confirmed as "abc" with
		// old "xyz" passes the match checks but fails the 4..20 length rule.
		if (oldPwd.isEmpty()) {
			application.showToast(activity, "请输入旧密码");
		} else if (newPwd.isEmpty()) {
			application.showToast(activity, "请输入新密码");
		} else if (confirmPwd.isEmpty()) {
			application.showToast(activity, "请确认新密码");
		} else if (!confirmPwd.equals(newPwd)) {
			application.showToast(activity, "新密码和确认密码不相同");
		} else if (oldPwd.equals(newPwd)) {
			application.showToast(activity, "新密码不能和旧密码相同");
		} else if (newPwd.length() < 4 || newPwd.length() > 20) {
			application.showToast(activity, "密码格式为4-20个字符");
		} else {
			// Clears any earlier message before the request goes out.
			messageView.setText("");

			// With no saved token nothing is sent and no toast is shown.
			String token = application.getPreferences().getString("token", null);
			if (token != null) {
				api.changePassword(token, oldPwd, newPwd, new PasswordChangeResponseHandler(this));
			}
		}
	}
}
