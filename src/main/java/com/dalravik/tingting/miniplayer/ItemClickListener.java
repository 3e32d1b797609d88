/*
 * Starts playback for a row the user taps in the popup's list, then closes the popup. A favorites
 * row plays that radio live. A history row is routed by its item type to the matching
 * PlayOperationHelper call.
 */
package com.dalravik.tingting.miniplayer;

import android.view.View;
import android.widget.AdapterView;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.FavoriteMyRadioItem;
import com.dalravik.tingting.bean.PlayHistoryBean;
import com.dalravik.tingting.play.operator.PlayOperationHelper;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final MiniPlayerPopup popup;
	
	ItemClickListener(final MiniPlayerPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(popup.showingFavorites) {
        	// Both tabs read through parent's adapter, which allows for any header row.
        	FavoriteMyRadioItem bean = (FavoriteMyRadioItem) parent.getAdapter().getItem(position);
        	// Favorites rows are live radios, so only the fm id is needed.
        	PlayOperationHelper.toPlayLive(bean.getFmId());
        	EventTracker.getInstance().trackPlayLive(popup.context, "myradio");
        } else {
        	PlayHistoryBean item = (PlayHistoryBean) parent.getAdapter().getItem(position);
        	// Album types resume on-demand play from the stored play time. Today's VOD uses only
        	// the frequency. A normal VOD takes the frequency, the vod id and the play time.
        	switch(item.getEHItemType()) {
                case HI_TYPE_NORMAL_FM:
                    PlayOperationHelper.toPlayLive(item.getFm_id());
                    break;
                case HI_TYPE_PROGRAM_ALBUM:
                case HI_TYPE_NORMAL_ALBUM:
                case HI_TYPE_BOKE_ALBUM: {
                    // The type value goes along with the album id, which is passed in two argument
                    // slots.
                    PlayOperationHelper.toPlayDemand(item.getEHItemType().getValue(),
                            item.getAlbum_id(), item.getAlbum_id(), item.getVod_id(),
                            Long.valueOf(item.getAlbum_play_time()));
                    break;
                }
                case HI_TYPE_VOD_TODAY: {
                    PlayOperationHelper.toPlayTodayVod(item.getFm_frequency());
                    break;
                }
                case HI_TYPE_NORMAL_VOD: {
                    PlayOperationHelper.toPlayVod(item.getFm_frequency(),
                            item.getVod_id(), Long.valueOf(item.getAlbum_play_time()));
                    break;
                }
                // Other types start nothing, but they are still tracked and still close the popup.
                default:
                    break;
        	}
        	EventTracker.getInstance().trackPlayOnline(popup.context, "play_history");
        }
		// Closing runs MiniPlayerPopupDismissListener, which releases both lists.
		popup.dismissDialog();
	}
}
