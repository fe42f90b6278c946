/*
 * Click handler for the bind button: each click starts Sina authorization through
 * InviteFragment.authorizeSina.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class BindSinaClickListener implements View.OnClickListener {
    final InviteFragment fragment;

    BindSinaClickListener(InviteFragment inviteFragment) {
        fragment = inviteFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.authorizeSina();
    }
}
