/*
 * Posts message code 204 to CommentFragment.handler on click, so the work runs on that handler's
 * thread rather than inside the click.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class RefreshMessageClickListener implements View.OnClickListener {
    
    final CommentFragment owner;
    
    RefreshMessageClickListener(CommentFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.handler.sendEmptyMessage(204);
    }

}
