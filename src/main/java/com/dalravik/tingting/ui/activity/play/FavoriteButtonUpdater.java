/*
 * Switches the favorite button between its pressed and normal icon and label, based on a flag
 * captured at construction.
 */
package com.dalravik.tingting.ui.activity.play;

import android.graphics.drawable.Drawable;

import com.dalravik.tingting.R;

class FavoriteButtonUpdater implements Runnable
{

    final FmPlayerActivity activity;
    final boolean favorite;

    FavoriteButtonUpdater(FmPlayerActivity activity, boolean favorite)
    {
        this.activity = activity;
        this.favorite = favorite;
    }

    public void run()
    {
        if (favorite)
        {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_player_fun_favorite_pressed);
            // setCompoundDrawables uses the drawable's bounds exactly as given, so they are set to
            // its minimum size first or the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The icon goes in the top slot, above the label text.
            activity.mTvFavorite.setCompoundDrawables(null, drawable, null, null);
            activity.mTvFavorite.setText(R.string.favorited);
            return;
        } else
        {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_player_fun_favorite_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            activity.mTvFavorite.setCompoundDrawables(null, drawable, null, null);
            activity.mTvFavorite.setText(R.string.common_favorite);
            return;
        }
    }
}
