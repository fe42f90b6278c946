/*
 * A recommendation tile that shows an AdItem's cover image and stores the item as both its model
 * and its tag.
 */
package com.pritero.ceshi.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pritero.ceshi.R;
import com.pritero.ceshi.model.AdItem;

public class RecommendItemView extends RelativeLayout {

    AdItem model;
    private ImageView cover;

    public RecommendItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.index_tuijian, this, true);
        cover = (ImageView)this.findViewById(R.id.cover);
    }
    
	public AdItem getModel() {
		return model;
	}

	public void setModel(AdItem model) {
		this.model = model;
		
		ImageLoader imageLoader = ImageLoader.getInstance();
		if(model.getItemCover().startsWith("http://")){
			imageLoader.displayImage(model.getItemCover(), this.cover);
		}
		// The tag lets click handlers recover the AdItem from the view.
		this.setTag(model);
	}
    
    
}
