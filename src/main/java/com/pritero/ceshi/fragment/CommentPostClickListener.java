/*
 * Forwards any click on its view to CommentFragment.submitComment(), which does the actual
 * posting.
 */
package com.pritero.ceshi.fragment;

import android.view.View;

class CommentPostClickListener implements View.OnClickListener {
    
    final CommentFragment owner;
    
    CommentPostClickListener(CommentFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.submitComment();
    }

}
