/*
 * Shows the forgot-password form: an email field, a send button and a message line. The button
 * (SendEmailClickListener) and the keyboard send action (SubmitEditorActionListener) both call
 * sendPasswordReset. That method trims the email, clears the message line and hands the address to
 * the api, with SendEmailCallback receiving the result.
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

public class ForgetPasswordFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_forget_password, container, false);

        initTitleBar(view);
        initViews(view);

        return view;
    }

    private EditText emailEdit;
    private Button sendButton;
    private TextView messageView;

    private void initViews(View view) {
        emailEdit = (EditText) view.findViewById(R.id.page_retrieve_password_mEdTxtEmail);
        sendButton = (Button) view.findViewById(R.id.page_retrieve_password_mBtnSendEmail);
        messageView = (TextView) view.findViewById(R.id.page_login_msg);

        emailEdit.setOnEditorActionListener(new SubmitEditorActionListener(this));

        sendButton.setOnClickListener(new SendEmailClickListener(this));
    }

    @Override
    protected void initData() {
        super.initData();

        titleView.setText("找回密码");
    }

    private String logTag = "ForgetPwdFragment";

    /**
     * A blank or whitespace-only address never reaches the api, because trim() leaves an empty
     * string and a toast is shown instead. Only emptiness is checked here.
     */
    final void sendPasswordReset() {
        String email = emailEdit.getText().toString().trim();
        if (!email.isEmpty()) {
            messageView.setText("");
            api.sendPasswordEmail(email, new SendEmailCallback(this));
        } else {
            application.showToast(activity, "请输入邮箱");
        }
    }
}
