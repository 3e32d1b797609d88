/*
 * Applies the album detail response to AlbumDetailActivity, then starts the first audio-list
 * request in the album's stored sort order. onSuccess casts the task result and hands it to
 * onAlbumDetailLoaded. onDataException keeps the base error handling and then shows the favorite
 * and share buttons. All state is written straight into the activity's fields.
 */
package com.dalravik.tingting.ui.activity.infopage;

import android.content.Context;

import com.dalravik.tingting.R;
import com.dalravik.tingting.response.AlbumAudioDetailResponse;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.AlbumAudioDetailTask;

class AlbumAudioDetailCallback extends AlbumAudioDetailTask {

	final AlbumDetailActivity activity;
	
	AlbumAudioDetailCallback(AlbumDetailActivity activity, Context context, boolean bShow) {
		super(context, bShow);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(Object data) {
		AlbumAudioDetailResponse resp = (AlbumAudioDetailResponse)data;
		onAlbumDetailLoaded(resp);
	}
	
	/**
	 * A null response or null data returns at once, leaving the activity unchanged and requesting
	 * no audio list.
	 */
	protected void onAlbumDetailLoaded(AlbumAudioDetailResponse resp) {
		if(resp == null || resp.data == null)
			return;
		activity.albumDetail = resp.data;
		activity.downloadState = resp.data.if_can_download;
		AlbumAudioDetailResponse.AlbumDetailInfo detailInfo = resp.data;
		activity.introList.add(detailInfo);
		// The related albums are appended to albumList, which feeds the non-audio rows in
		// AlbumItemClickListener.
		activity.albumList.addAll(activity.albumDetail.related_album_list);
		activity.refreshViews(true);
		// Audio loading depends on sequence: only ORDER_ASC or ORDER_DESC set the order, its icon
		// and a request for page pageIndex. Any other value loads no tracks.
		if(activity.albumDetail.sequence == activity.ORDER_ASC) {
			activity.orderMode = activity.ORDER_ASC;
			activity.orderImage.setImageResource(R.drawable.common_order_u);
			activity.loadAudioList(activity.albumId, activity.pageIndex, activity.ORDER_ASC, true);
		} else if(activity.albumDetail.sequence == activity.ORDER_DESC) {
			activity.orderMode = activity.ORDER_DESC;
			activity.orderImage.setImageResource(R.drawable.detail_order_d);
			activity.loadAudioList(activity.albumId, activity.pageIndex, activity.ORDER_DESC, true);
		}
	}
	
	@Override
	protected void onDataException(ErrorCodeResp resp) {
		super.onDataException(resp);
		activity.showFavoriteShareButtons();
	}
}
