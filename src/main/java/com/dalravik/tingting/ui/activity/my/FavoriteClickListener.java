/*
 * Hands a click on a view bound in MyFavoriteActivity to the activity's onCustomClick; the
 * ButterKnife DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package com.dalravik.tingting.ui.activity.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoriteClickListener extends DebouncingOnClickListener {
    final MyFavoriteActivity$$ViewBinder viewBinder;
    final MyFavoriteActivity favoriteActivity;
    
    FavoriteClickListener(MyFavoriteActivity$$ViewBinder binder, MyFavoriteActivity activity) {
        super();
        this.viewBinder = binder;
        this.favoriteActivity = activity;
    }

    @Override
    public void doClick(View view) {
        this.favoriteActivity.onCustomClick(view);
    }
}
