/*
 * Caches the header title plus two title-and-image pairs of a two-image row; the constructor binds
 * all of them from the given view through ButterKnife.
 */
package com.dalravik.tingting.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class ViewHolder2Pic {
    @Bind(R.id.top_left_title)
    public TextView title;
    @Bind(R.id.pic2_title1)
    public TextView title1;
    @Bind(R.id.pic2_image1)
    public ImageView image1;
    @Bind(R.id.pic2_title2)
    public TextView title2;
    @Bind(R.id.pic2_image2)
    public ImageView image2;

    /**
     * Every field is required, so view must contain all five ids or binding throws.
     */
    public ViewHolder2Pic(View view) {
        ButterKnife.bind(this, view);
    }
}
