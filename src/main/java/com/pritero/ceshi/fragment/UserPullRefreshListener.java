/*
 * Implements the pull view's listener so that a() reloads the checked tab's list from offset 0 and
 * b() fetches the page after what is held; with neither tab checked, nothing happens.
 */
package com.pritero.ceshi.fragment;

import com.pritero.ceshi.R;

class UserPullRefreshListener implements com.ab.view.a.b_2 {

	final UserFragment owner;

	UserPullRefreshListener( UserFragment outer ){
		owner = outer;
	}

	@Override
	public void a() {
		switch( owner.tabGroup.getCheckedRadioButtonId() ) {
			case R.id.page_user_ceshi_rb:
				owner.loadPosts( true );
				break;
			case R.id.page_user_comment_rb:
				owner.loadComments( true );
			break;
			default:
				break;
		}

	}

	@Override
	public void b() {
		switch( owner.tabGroup.getCheckedRadioButtonId() ) {
			case R.id.page_user_ceshi_rb:
				owner.loadPosts( false );
			break;
			case R.id.page_user_comment_rb:
				owner.loadComments( false );
			break;
			default:
				break;
		}
	}
}
