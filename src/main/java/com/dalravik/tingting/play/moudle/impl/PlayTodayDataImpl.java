/*
 * Presents the "today's selection" play list through the album data implementation. It replaces
 * the title, performer and anchor with fixed resource strings and makes `toDetail` do nothing. It
 * builds `Media` entries from `data.vod_list`, with each entry tagged with the today-VOD record
 * type in place of a real album id.
 */
package com.dalravik.tingting.play.moudle.impl;

import android.content.Context;
import android.text.TextUtils;

import com.dalravik.tingting.Media;
import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AnchorIdentityInfo;
import com.dalravik.tingting.bean.PlayHistoryBean;
import com.dalravik.tingting.bean.PlayVodInfo;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.play.operator.EnumPlayType;

import java.util.ArrayList;
import java.util.List;

public class PlayTodayDataImpl extends PlayAlbumDataImpl {
	@Override
	public void toDetail(Context context) {

	}

	@Override
	public String getContentTitle() {
		return TTApplication.getAppContext().getString(R.string.label_player_selection);
	}

	@Override
	public String getPerformerName() {
		return TTApplication.getAppContext().getString(R.string.label_performer);
	}

	@Override
	public ArrayList<AnchorIdentityInfo> getAnchorList() {
		// At most one anchor is returned, an entry with id 0 named after the app, and only when
		// data is valid; otherwise the list is empty.
		ArrayList<AnchorIdentityInfo> idleList = new ArrayList<AnchorIdentityInfo>();
		if (isValidData()) {
			AnchorIdentityInfo info = new AnchorIdentityInfo();
			info.setId(0);
			info.setName(TTApplication.getAppContext().getString(R.string.app_name));
			info.setType(AnchorIdentityInfo.AnchorIconType.ICONTYPE_NONE);
			idleList.add(info);
		}
		return idleList;
	}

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
			// An HLS address, when present, takes precedence and is marked with an "m3u8:" prefix;
			// otherwise the plain play URL is used.
			media.setPlayUrl(TextUtils.isEmpty(info.play_hls) ? info.play_url
					: "m3u8:"+info.play_hls);
			media.setFavo(info.is_favorite);
			media.setAdvertPoints(info.ad_area);
			media.setVodId(info.vod_id);
			// The today-VOD type value fills both the album id and the record type, so every entry
			// shares the same pseudo album.
			media.setAlbumId(PlayHistoryBean.EHItemType.HI_TYPE_VOD_TODAY.getValue());
			media.setAlbumName(getContentTitle());
			media.setRecordType(PlayHistoryBean.EHItemType.HI_TYPE_VOD_TODAY.getValue());
			// The key is unique per VOD, e.g. vod id 77 gives "today_selected_vod_77".
			media.setFmFrequency("today_selected_vod_"+info.vod_id);
			list.add(media);
		}
		return list;
	}

	protected EnumPlayType getPlayType() {
		return EnumPlayType.PLAYTYPE_TODAY;
	}
}
