package com.pritero.ceshi.fragment;

import android.view.View;

/**
 * Same action as ForgetPasswordClickListener: a click calls submitPassword.
 */
class ForgetPasswordButtonClickListener implements View.OnClickListener {

    final ChangePasswordFragment forgetPasswordFragment;

    ForgetPasswordButtonClickListener(ChangePasswordFragment forgetPasswordFragment) {
        this.forgetPasswordFragment = forgetPasswordFragment;
    }

    @Override
    public void onClick(View v) {
        forgetPasswordFragment.submitPassword();

    }

}
