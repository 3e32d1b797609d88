/*
 * Keeps references to a header title and three title-and-image pairs for a row, filled by
 * ButterKnife when the holder is built.
 */
package com.dalravik.tingting.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class ViewHolder3Dis {
    @Bind(R.id.top_left_title)
    public TextView title;
    @Bind(R.id.dis3_title1)
    public TextView title1;
    @Bind(R.id.dis3_image1)
    public ImageView image1;
    @Bind(R.id.dis3_title2)
    public TextView title2;
    @Bind(R.id.dis3_image2)
    public ImageView image2;
    @Bind(R.id.dis3_title3)
    public TextView title3;
    @Bind(R.id.dis3_image3)
    public ImageView image3;

    /**
     * All seven fields are required; binding throws if view lacks any of the ids.
     */
    public ViewHolder3Dis(View view) {
        ButterKnife.bind(this, view);
    }
}
