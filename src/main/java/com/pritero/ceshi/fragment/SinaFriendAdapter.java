/*
 * Builds Sina friend rows from the fragment's sinaFilteredFriends field. A recycled convertView is
 * reused when given; otherwise a new SinaFriendItemView is made.
 */
package com.pritero.ceshi.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pritero.ceshi.component.SinaFriendItemView;
import com.pritero.ceshi.model.Invitee;

/**
 * Rows come from sinaFilteredFriends. getItem returns null and every id is 0, so each row's
 * Invitee is reached through the view tags instead.
 */
class SinaFriendAdapter extends BaseAdapter {
    final InviteFragment fragment;

    SinaFriendAdapter(InviteFragment inviteFragment) {
        fragment = inviteFragment;
    }

    @Override
    public int getCount() {
        return fragment.sinaFilteredFriends.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SinaFriendItemView view;
        if (convertView != null) {
            view = (SinaFriendItemView) convertView;
        } else {
            view = new SinaFriendItemView(fragment.activity);
        }
        // A position past the end of the list, e.g. after the list shrank before a redraw, returns
        // the view unfilled, still holding whatever a recycled row last showed.
        if (fragment.sinaFilteredFriends.size() > position) {
            Invitee invitee = fragment.sinaFilteredFriends.get(position);
            view.setAvatar(invitee.getAvatar());
            view.setNickname(invitee.getUserName());
            view.setCheck(invitee.getEnabled());
            // Both tags are reset on every bind, because a recycled view may still carry a
            // previous row's Invitee.
            view.setChkTag(invitee);
            view.setTag(invitee);
        }
        return view;
    }
}
