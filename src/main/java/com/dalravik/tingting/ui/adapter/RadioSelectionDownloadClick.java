/*
 * Action button on a recommended entry, with behaviour chosen by item type. A downloadable vod
 * starts an AlbumDownloadTask unless it is already cached. A "special" item is favourited. An item
 * whose album type is 1, 2 or 3 is favourited or subscribed. Results go through the adapter's
 * handler.
 */
package com.dalravik.tingting.ui.adapter;

import android.view.View;

import com.dalravik.tingting.bean.RecommendInfo;
import com.dalravik.tingting.download.AlbumDownloadTask;
import com.dalravik.tingting.util.SocialActions;

class RadioSelectionDownloadClick implements View.OnClickListener {
	final RecommendInfo info;
	final int position;
	final RadioSelectionAdapter adapter;

	RadioSelectionDownloadClick(RadioSelectionAdapter radioRecommendRecommendAdapter,
			RecommendInfo recommendInfo, int position) {
		adapter = radioRecommendRecommendAdapter;
		info = recommendInfo;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
    	// info.type must be non-null here, since equals is called on it; a vod with
    	// if_can_download other than 1 falls through to the later checks.
    	if (info.type.equals("vod")&& 1 == info.if_can_download) {
    		// An item already in the cache starts no new download; the id is turned into a string
    		// for setParams.
    		if(!SocialActions.isInCache(info.belong_album_id, info.id))
    			new AlbumDownloadTask(adapter.context, adapter.handler).setParams(info.belong_album_id, ""+info.id);
		}else if ("special".equals(info.type)) {
			info.favorite(adapter.context, position, adapter.handler);
		}else if(1==info.belong_album_type||2==info.belong_album_type||3==info.belong_album_type){
			info.favoriteOrSubscribe(adapter.context, position, adapter.handler);
		}
	}
}
