/*
 * Syncs the list window's selected row and scroll position with playback. Live play reads the
 * index from PlayerDataCacheManager and scrolls to it unchanged. Any other type except NONE reads
 * AudioServiceController's current media index and scrolls to its toDisplayIndex value.
 */
package com.dalravik.tingting.ui.activity.play;

import com.dalravik.tingting.play.AudioServiceController;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;

class PlayerListSelectionRunnable implements Runnable {
    final PlayerListWindow window;

    PlayerListSelectionRunnable(PlayerListWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        // With play type NONE, neither adapter nor list is touched.
        if (window.playType != EnumPlayType.PLAYTYPE_NONE) {
            if (window.playType == EnumPlayType.PLAYTYPE_LIVE) {
                window.selectedIndex = PlayerDataCacheManager.getInstance()
                        .getPlayIndex();
                window.liveAdapter.setPlayingPosition(window.selectedIndex);
                window.liveAdapter.notifyDataSetChanged();
                window.playerListListview
                        .setSelection(window.selectedIndex);
            } else {
                window.selectedIndex = AudioServiceController
                        .getInstance().getCurrentMediaIndex();
                window.demandAdapter.setCurrentIndex(window.selectedIndex);
                window.demandAdapter.notifyDataSetChanged();
                // Demand rows scroll through toDisplayIndex, so the list position can differ from
                // the media index; live rows use the index directly.
                window.playerListListview.setSelection(window
                        .toDisplayIndex(window.selectedIndex));
            }
        }
    }
}
