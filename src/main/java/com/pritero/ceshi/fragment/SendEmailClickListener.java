/*
 * Forwards clicks to ForgetPasswordFragment.sendPasswordReset, which checks and submits the email.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class SendEmailClickListener implements View.OnClickListener {

    final ForgetPasswordFragment owner;

    SendEmailClickListener(ForgetPasswordFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.sendPasswordReset();
    }

}
