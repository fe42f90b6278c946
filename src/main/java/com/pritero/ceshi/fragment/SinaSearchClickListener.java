/*
 * Click handler for the Sina search button; each click re-filters friends by the search text,
 * which also clears every selection.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class SinaSearchClickListener implements View.OnClickListener {
    final InviteFragment fragment;

    SinaSearchClickListener(InviteFragment inviteFragment) {
        fragment = inviteFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.filterSinaFriends();
    }
}
