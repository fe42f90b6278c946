/*
 * Email and password login page. onCreateView wires the shared title bar, the SNS login views and
 * the form; the title-bar login button gets a submit listener but is hidden, while the page's own
 * button and the password field's editor action have their own listeners. submitLogin checks both
 * fields and passes them to api.login with LoginCallback.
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

public class LoginFragment extends BaseFragment {

    private EditText usernameInput;
    private EditText passwordInput;
    private TextView registerView;
    private TextView forgetPasswordView;
    private TextView messageView;
    private Button pageLoginButton;
    String logTag = "LoginFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_login, container, false);

        // initTitleBar must run before initViews, which sets a listener on the loginButton that
        // initTitleBar binds.
        initTitleBar(view);
        initSnsViews(view);
        initViews(view);

        return view;
    }

    /**
     * Passing null to setOnClickListener still makes the root clickable, so it consumes taps that
     * would reach the page below, which showFragment leaves in place.
     */
    private void initViews(View view) {
        // disable background click event
        view.setOnClickListener(null);

        usernameInput = (EditText) view.findViewById(R.id.page_login_username);
        passwordInput = (EditText) view.findViewById(R.id.page_login_password);
        passwordInput.setOnEditorActionListener(new LoginEditorActionListener(this));
        registerView = (TextView) view.findViewById(R.id.page_login_register);
        registerView.setOnClickListener(new RegisterLinkListener(this));
        forgetPasswordView = (TextView) view.findViewById(R.id.page_login_forgetpassword);
        forgetPasswordView.setOnClickListener(new ForgetPasswordLinkListener(this));

        messageView = (TextView) view.findViewById(R.id.page_login_msg);

        loginButton.setOnClickListener(new LoginSubmitClickListener(this));
        loginButton.setVisibility(View.GONE);
        
        pageLoginButton = (Button) view.findViewById(R.id.login_btn);
        pageLoginButton.setOnClickListener(new LoginButtonClickListener(this));

    }

    @Override
    protected void initData() {
        super.initData();

        // titleView is already bound here because initData runs after onCreateView.
        titleView.setText("用户登录");
    }

    /**
     * Username and password are trimmed and checked in that order; the first empty one shows a
     * toast and stops before any request is sent.
     */
    final void submitLogin() {
        String username = usernameInput.getText().toString().trim();
        if (username.isEmpty()) {
            application.showToast(activity, "请输入邮箱");
            return;
        }

        String password = passwordInput.getText().toString().trim();
        if (password.isEmpty()) {
            application.showToast(activity, "请输入密码");
            return;
        }

        // Clears the previous message before the new request.
        messageView.setText("");

        api.login(username, password, new LoginCallback(this));

    }

}
