/*
 * Syncs the FmPlayerActivity transport controls with the audio service. It updates the play/pause
 * icon, or the refresh view while refreshing, and sets whether next and previous are enabled.
 * Nothing is touched while the service is null.
 */
package com.dalravik.tingting.ui.activity.play;

import com.dalravik.tingting.R;
import com.dalravik.tingting.play.operator.EnumPlayType;

class FmPlayStateUpdater implements Runnable {
    final FmPlayerActivity activity;

    FmPlayStateUpdater(FmPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.audioService != null) {
            if (activity.isRefreshed) {
                activity.updateRefreshView(true);
            } else {

                boolean isPlaying = activity.audioService.isPlaying();
                activity.mIvPlayPause
                        .setImageResource(isPlaying ? R.drawable.ic_player_play
                                : R.drawable.ic_player_pause);
            }
            // Live playback disables next and previous; every other type asks the service whether
            // a neighbouring item exists.
            if (EnumPlayType.PLAYTYPE_LIVE == activity.playType) {
                activity.mIvPlayNext.setEnabled(false);
                activity.mIvPlayPrevious.setEnabled(false);
            } else {
                activity.mIvPlayNext.setEnabled(activity.audioService.hasNext());
                activity.mIvPlayPrevious.setEnabled(activity.audioService.hasPrevious());
            }
        }
    }
}
