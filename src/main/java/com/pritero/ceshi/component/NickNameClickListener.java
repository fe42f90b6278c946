/*
 * Forwards taps on a comment's nickname to its owning CommentListItemView, logging each click,
 * like the avatar listener.
 */
package com.pritero.ceshi.component;

import android.util.Log;
import android.view.View;

class NickNameClickListener implements View.OnClickListener {
	final CommentListItemView owner;
	NickNameClickListener(CommentListItemView view){
		this.owner = view;
	}
	@Override
	public void onClick(View v) {
		Log.e("CommentItem","click");
		this.owner.onItemClicked();
	}
}
