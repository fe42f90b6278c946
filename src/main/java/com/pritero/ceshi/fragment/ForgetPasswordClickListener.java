package com.pritero.ceshi.fragment;

import android.view.View;

/**
 * Any click submits the form of the given ChangePasswordFragment.
 */
class ForgetPasswordClickListener implements View.OnClickListener {

    final ChangePasswordFragment forgetPasswordFragment;

    ForgetPasswordClickListener(ChangePasswordFragment forgetPasswordFragment) {
        this.forgetPasswordFragment = forgetPasswordFragment;
    }

    @Override
    public void onClick(View v) {
        forgetPasswordFragment.submitPassword();
    }
}
