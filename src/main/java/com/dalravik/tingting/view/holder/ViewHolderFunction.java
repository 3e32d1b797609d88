/*
 * Holds the views of a row of four function entries, each with a layout, an icon and a label, plus
 * the root layout and three line images. The constructor fills every field through ButterKnife,
 * and none of them is optional.
 */
package com.dalravik.tingting.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalravik.tingting.R;

public class ViewHolderFunction {
    @Bind(R.id.layout_onlive)
    public LinearLayout layoutOnLive;
    @Bind(R.id.layout_musicfm)
    public LinearLayout layoutMusicfm;
    @Bind(R.id.layout_subscribe)
    public LinearLayout layoutSubscribe;
    @Bind(R.id.layout_podcast)
    public LinearLayout layoutPodcast;

    @Bind(R.id.img_onlive)
    public ImageView onLive;
    @Bind(R.id.img_musicfm)
    public ImageView musicfm;
    @Bind(R.id.img_subscribe)
    public ImageView subscribe;
    @Bind(R.id.img_podcast)
    public ImageView podcast;

    @Bind(R.id.tv_onlive)
    public TextView txtLive;
    @Bind(R.id.tv_musicfm)
    public TextView txtMusic;
    @Bind(R.id.tv_subscribe)
    public TextView txtSubscribe;
    /**
     * Bound to tv_podcast, the label that goes with the podcast icon and layoutPodcast.
     */
    @Bind(R.id.tv_podcast)
    public TextView txtblog;

    @Bind(R.id.home_function_llayout)
    public LinearLayout functionRoot;
    @Bind(R.id.img_home_function_line1)
    public ImageView dottyLine1;
    @Bind(R.id.img_home_function_line2)
    public ImageView dottyLine2;
    @Bind(R.id.img_home_function_line3)
    public ImageView dottyLine3;

    /**
     * view must contain all sixteen ids; a missing one makes binding throw before the constructor
     * returns.
     */
    public ViewHolderFunction(View view) {
        ButterKnife.bind(this, view);
    }
}
