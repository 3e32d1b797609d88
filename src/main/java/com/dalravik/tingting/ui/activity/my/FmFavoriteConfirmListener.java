/*
 * Confirm handler that marks the FM entry at a given position of MyFmActivity.items as a favorite.
 * It shows a progress dialog, flags the result as changed, and passes a FavoriteItem to
 * FavoriteHelper.toggleFavoriteAsync, with basicHandler receiving the reply.
 */
package com.dalravik.tingting.ui.activity.my;

import android.content.DialogInterface;

import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;

class FmFavoriteConfirmListener implements DialogInterface.OnClickListener {
    final MyFmActivity fmActivity;
    final int position;
    
    FmFavoriteConfirmListener(MyFmActivity activity, int position) {
        this.fmActivity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fmActivity.showProgressDlg();
        // Set before the request starts, whatever its outcome.
        this.fmActivity.resultChanged = true;
        FavoriteItem item = new FavoriteItem();
        item.setId(this.fmActivity.items.get(this.position).getFmId());
        // The list position doubles as the sort order; position must be a valid index into items.
        item.setSortOrder(this.position);
        item.setFavorite(true);
        item.setType(FavoriteType.FAVORITETYPE_FM);
        FavoriteHelper.toggleFavoriteAsync(this.fmActivity, item, this.fmActivity.basicHandler, false);
    }
}
