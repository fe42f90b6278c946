/*
 * Ties a click handler to one ChangePasswordFragment; each click, whichever view fired it, calls
 * that fragment's submitPassword and does no checks of its own.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

/**
 * Same action as ChangePasswordSubmitListener: a click calls submitPassword.
 */
class ChangePasswordDoneListener implements View.OnClickListener {

    final ChangePasswordFragment fragment;

    ChangePasswordDoneListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitPassword();

    }

}
