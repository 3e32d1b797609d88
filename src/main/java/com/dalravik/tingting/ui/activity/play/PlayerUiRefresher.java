/*
 * Runs the full player refresh in a fixed order: general and seek-bar views, program info, main
 * title, anchor, favorite state, then album image. playerDelegate must be set when this runs.
 */
package com.dalravik.tingting.ui.activity.play;

class PlayerUiRefresher
    implements Runnable
{

    final FmPlayerActivity activity;

    PlayerUiRefresher(FmPlayerActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        activity.refreshAllViews();
        activity.refreshSeekBarViews();
        activity.updateProgramInfo();
        activity.setMainTitle(activity.playerDelegate.playBase.getContentTitle());
        activity.updateAnchorInfo();
        activity.updateFavoriteButton(activity.playerDelegate.playBase.isFavoriteState());
        activity.loadAlbumImage();
    }
}
