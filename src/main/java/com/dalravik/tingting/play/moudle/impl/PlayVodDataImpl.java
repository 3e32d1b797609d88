/*
 * Builds the player's `Media` list for VOD play data held by the album data implementation. Each
 * VOD is enriched from its owning album entry found in the same response when one exists. Dislike
 * changes are written into the current VOD and persisted right away through `savePlayDataToCache`.
 */
package com.dalravik.tingting.play.moudle.impl;

import android.text.TextUtils;

import com.dalravik.tingting.Media;
import com.dalravik.tingting.account.PlayerState;
import com.dalravik.tingting.bean.PlayHistoryBean;
import com.dalravik.tingting.bean.PlayVodInfo;
import com.dalravik.tingting.response.PlayNewVodResponse;

import java.util.ArrayList;
import java.util.List;

public class PlayVodDataImpl extends PlayAlbumDataImpl {
	@Override
	public List<Media> getMediaList(int position) {
		if (isObjectListNull()) {
			return null;
		}
		List<Media> list = new ArrayList<Media>();
		for (PlayVodInfo info : data.vod_list) {
			Media media = new Media();
			media.setName(info.audio_name);
			media.setDuration(info.duration);
			media.setPictureUrl(getPlayAlbumUrl(info.cover_base_url));
			media.setPlayUrl(TextUtils.isEmpty(info.play_hls) ? info.play_url
					: "m3u8:"+info.play_hls);
			media.setFavo(info.is_favorite);
			media.setAdvertPoints(info.ad_area);
			media.setAlbumId(info.belong_album_id);
			media.setVodId(info.vod_id);
			// When the owning album is found, its type, title and cover override the VOD values.
			// For album type 1 the album id is replaced by the program id.
			PlayNewVodResponse.PlayAlbumInfo albumInfo = data.getAlbumForAlbumId(info.belong_album_id);
			if (albumInfo!=null) {
				media.setRecordType(albumInfo.belong_album_type);
				media.setAlbumName(albumInfo.belong_album_title);
				media.setAlbumCover(getPlayAlbumUrl(albumInfo.belong_album_cover_base_url));
				if (albumInfo.belong_album_type==1) {
					media.setAlbumId(albumInfo.belong_program_id);
				}else{
					media.setAlbumId(albumInfo.belong_album_id);
				}
			}else{
				// Without an album entry the VOD's own cover doubles as the album cover, and the
				// item is recorded as a normal VOD.
				media.setAlbumCover(getPlayAlbumUrl(info.cover_base_url));
				media.setRecordType(PlayHistoryBean.EHItemType.HI_TYPE_NORMAL_VOD.getValue());
			}
			// Every entry gets the same frequency value, the play URL that `PlayerState` currently
			// holds.
			media.setFmFrequency(PlayerState.getInstance().getPlayUrl());
			list.add(media);
		}
		return list;
	}

	@Override
	public void setUnlikeValue(int dislikeValue) {
		if (isValidData()) {
			// Only the item at the current `position` is changed.
			data.vod_list.get(position).dislike = dislikeValue;
			savePlayDataToCache();
		}
	}

}
