/*
 * Adapter for the comment list: the count is the fragment's comment count, and getView reuses or
 * creates a CommentListItemView and fills it from the comment at that position.
 */
package com.pritero.ceshi.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pritero.ceshi.component.CommentListItemView;
import com.pritero.ceshi.model.Comment;

class CommentListAdapter extends BaseAdapter {

    final CommentFragment commentFragment;

    CommentListAdapter(CommentFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentListItemView commentListItemView;
        // Recycled views are cast directly, so this list must only hold CommentListItemView rows.
        if (null != convertView) {
            commentListItemView = (CommentListItemView) convertView;
        } else {
            commentListItemView = new CommentListItemView(commentFragment.activity);
        }

        // Since getCount equals the list size, any position asked for is in range whenever the
        // list is non-empty.
        if (commentFragment.comments.size() > 0) {
            Comment comment = commentFragment.comments.get(position);
            commentListItemView.setNickName(comment.getUser().getNickname());
            commentListItemView.setAvatarByUrl(comment.getUser().getAvatar());
            commentListItemView.setContent(comment.getText());
            commentListItemView.setCreateTime(comment.getCreated());
            // The comment is kept as the view's tag and the fragment is handed to the view, so the
            // row can reach both later.
            commentListItemView.setTag(comment);
            // notify back
            commentListItemView.setFragment(commentFragment);

        }

        return commentListItemView;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public int getCount() {
        return commentFragment.comments.size();
    }
}
