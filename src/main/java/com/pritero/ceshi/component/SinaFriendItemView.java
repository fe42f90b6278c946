package com.pritero.ceshi.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritero.ceshi.R;

/**
 * A Weibo friend row: avatar, name and a check box showing whether the friend is picked. The box
 * takes no taps itself; a tap on the row toggles the friend and the list redraws it.
 */
public class SinaFriendItemView extends RelativeLayout {
    private ImageView avatar;
    private TextView name;
    private CheckBox check;

    public SinaFriendItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_sina_friend_list_item, this, true);
        avatar = findViewById(R.id.view_sina_friend_list_item_mImgVIcon);
        name = findViewById(R.id.view_sina_friend_list_item_mTxtName);
        check = findViewById(R.id.view_sina_friend_list_item_mChkCheck);
    }

    /** Loads the avatar at url; a null or empty url leaves the image as it is. */
    public void setAvatar(String url) {
        if (url != null && url.length() > 0) {
            ImageLoader.getInstance().displayImage(url, avatar);
        }
    }

    public void setNickname(String nickname) {
        name.setText(nickname);
    }

    public void setCheck(boolean checked) {
        check.setChecked(checked);
    }

    /** Tags the check box with the row's item. */
    public void setChkTag(Object tag) {
        check.setTag(tag);
    }
}
