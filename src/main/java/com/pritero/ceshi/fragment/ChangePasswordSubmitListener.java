/*
 * Click listener that runs the owning ChangePasswordFragment's submitPassword on every click and
 * ignores the clicked view.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class ChangePasswordSubmitListener implements View.OnClickListener {

    final ChangePasswordFragment fragment;

    ChangePasswordSubmitListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitPassword();
    }
}
