/*
 * Forwards taps on a comment's avatar to its owning CommentListItemView, logging each click first.
 */
package com.pritero.ceshi.component;

import android.util.Log;
import android.view.View;

class AvatarClickListener implements View.OnClickListener {
	final CommentListItemView owner;
	AvatarClickListener(CommentListItemView view){
		this.owner = view;
	}
	@Override
	public void onClick(View v) {
		Log.e("CommentItem","click");
		this.owner.onItemClicked();
	}
}
