package com.pritero.ceshi.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritero.ceshi.R;

/**
 * A recommended app row: cover image, title and a short description.
 */
public class RmdAppItemView extends RelativeLayout {
    private ImageView cover;
    private TextView title;
    private TextView brief;

    public RmdAppItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_rmdapp_list_item, this, true);
        cover = findViewById(R.id.view_rmdapp_item_cover);
        title = findViewById(R.id.view_rmdapp_item_title);
        brief = findViewById(R.id.view_rmdapp_item_brief);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setBrief(String text) {
        brief.setText(text);
    }

    /** Loads the image at url; a null or empty url leaves the cover as it is. */
    public void setCover(String url) {
        if (url != null && url.length() > 0) {
            ImageLoader.getInstance().displayImage(url, cover);
        }
    }
}
