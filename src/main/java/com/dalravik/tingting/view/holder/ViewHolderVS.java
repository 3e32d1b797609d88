/*
 * Holds references to the child views of a VS-style item, filled by ButterKnife when constructed
 * with the item's root view. Three fields are marked @Nullable, which ButterKnife treats as
 * optional. Those three may be null after construction and must be checked before use, while the
 * rest are required.
 */
package com.dalravik.tingting.view.holder;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class ViewHolderVS {
    @Bind(R.id.vs_layout)
    public LinearLayout vsLayout;

    @Bind(R.id.top_left_title)
    public TextView title;

    @Bind(R.id.top_right_title)
    public TextView favSubTv;

    @Nullable
    @Bind(R.id.top_right_title_close)
    public TextView unlikeCloseTv;

    @Bind(R.id.vs_image1)
    public ImageView image1;

    @Bind(R.id.vs_image2)
    public ImageView image2;

    @Bind(R.id.vs_title_txt1)
    public TextView name1;

    @Bind(R.id.vs_title_txt2)
    public TextView name2;

    @Bind(R.id.tuijian_layout)
    public LinearLayout tuijianLayout;

    @Bind(R.id.tv_top_list_name)
    @Nullable
    public TextView tuijianName;

    @Bind(R.id.image_vs)
    public ImageView imageVs;

    @Bind(R.id.vs_tiem_layout)
    public LinearLayout vsTimeLayout;

    @Bind(R.id.txt_week)
    public TextView txtWeek;

    @Bind(R.id.txt_time)
    public TextView txtTime;

    @Bind(R.id.live_listView_item_top)
    public LinearLayout itemTop;

    @Bind(R.id.live_top_title)
    public TextView listToptitle;

    /**
     * Typed as plain View, so any view class placed under line_view is accepted.
     */
    @Nullable
    @Bind(R.id.line_view)
    public View lineView;

    public ViewHolderVS(View view) {
        ButterKnife.bind(this, view);
    }
}
