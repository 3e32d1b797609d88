/*
 * Adapts a list of downloaded audio items to the player's data interface, with the inherited
 * `position` field selecting the current item that most accessors read. The list comes in through
 * `setData` or `readPlayCacheInfo`, which parses it from `MediaList.txt` under
 * `AudioUtil.CACHE_DIR` and then finds the current item by play URL. `savePlayDataToCache` writes
 * the same list back as JSON. `getMediaList` turns every item into a `Media`, taking album name
 * and cover from the stored download album record.
 */
package com.dalravik.tingting.play.moudle.impl;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalravik.tingting.Media;
import com.dalravik.tingting.R;
import com.dalravik.tingting.account.PlayCache;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.FullAlbumInfo;
import com.dalravik.tingting.bean.AnchorIdentityInfo;
import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.bean.Forward;
import com.dalravik.tingting.bean.PlayHistoryBean;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.download.AlbumDownloadTask;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.play.AudioUtil;
import com.dalravik.tingting.play.moudle.PlayBase;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.ImageUrlUtil;
import com.dalravik.tingting.util.JsonUtils;
import com.dalravik.tingting.util.SocialActions;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class PlayLocalDataImpl extends PlayBase {
	/**
	 * Holds the whole play queue; `isValidData` treats both null and empty as "no data", and most
	 * methods return early or return a default in that case.
	 */
	private ArrayList<DownloadAudioListInfo> data;

	@Override
	public void setData(Object data) {
		this.data = (ArrayList<DownloadAudioListInfo>) data;
	}

	@Override
	public Object getData() {
		return data;
	}

	@Override
	public void favorite(Context context, Handler handler) {
		if (!isValidData()) {
			return;
		}

		DownloadAudioListInfo playInfo = (DownloadAudioListInfo) getCurrentPlayItemObject();
		// The current favorite state is read before toggling, so the item carries the state being
		// left; the add-to-collection event is tracked only when the item was not yet a favorite.
		boolean isFavo = isFavoriteState();
		if (!isFavo) {
			EventTracker.getInstance().trackAudioCollection(context,
					"player");
		}
		FavoriteItem item = new FavoriteItem();
		item.setId(playInfo.getVoi_id());
		item.setSubId(playInfo.getAlbum_id());
		item.setType(FavoriteType.FAVORITETYPE_AUDIO);
		item.setSortOrder(position);
		item.setFavorite(isFavo);
		FavoriteHelper.toggleFavoriteAsync(context, item, handler, false);
	}

	@Override
	public boolean isFavoriteState() {
		if (!isValidData()) {
			return false;
		}

		boolean isFavo = false;
		DownloadAudioListInfo playInfo = (DownloadAudioListInfo) getCurrentPlayItemObject();
		// Favorite records are looked up by audio type, voi id and album id, and only the first
		// match decides the state; no match means not a favorite.
		List<FavoriteItem> items = LocalCacheDao.getInstance(
				TTApplication.getInstance()).getFavoriteRecordsBySub(
				FavoriteType.FAVORITETYPE_AUDIO.getValue(), playInfo.getVoi_id(),
				playInfo.getAlbum_id());
		if (items != null && items.size() > 0)
			isFavo = items.get(0).isFavorite();
		return isFavo;
	}

	@Override
	public void unlike() {

	}

	@Override
	public void download(Context context, Handler handler) {
		download(context, position, handler);
	}

	@Override
	public void download(Context context, int index, Handler handler) {
		if (!isValidData()) {
			return;
		}
		int voiId = data.get(index).getVoi_id();
		// An audio already cached for this album and voi id only shows a toast; no download task
		// is created.
		if (SocialActions.isInCache(data.get(index).getAlbum_id(), voiId)) {
			Toast.makeText(context, R.string.download_downloaded_audio, Toast.LENGTH_SHORT).show();;
			return;
		}

		AlbumDownloadTask task = new AlbumDownloadTask(context, handler);
		// The task receives the album id and the voi id converted to a string, e.g. voi id 42
		// becomes "42".
		task.setParams(data.get(index).getAlbum_id(), voiId + "");
		EventTracker.getInstance().trackDownloadAdd(context, "player");
	}

	@Override
	public void forward(Context context) {
		if (!isValidData()) {
			return;
		}
		Forward forward = new Forward();
		forward.setForwardType("vod");
		forward.setForwardUrlType("vod");
		forward.setForwardId(getSubId());
		forward.setForwardTitle(getSubName());
		forward.setForwardNickName(getContentTitle());
		forward.setForwardVodAlbumId(getId());
		forward.setForwardCoverUrl(getVodImageUrl());
		SocialActions.openForward(context, forward);
	}

	@Override
	public void share() {

	}

	@Override
	public void addToPrivateFm() {

	}

	@Override
	public void toDetail(Context context) {
		if (!isValidData() || position==-1) {
			return;
		}
		int albumType = data.get(position).getAlbumType();
		// Album types 2 and 3 open the album page by album id; type 1 opens a program page whose
		// id comes from the stored download album record; any other type does nothing.
		if (albumType==2 || albumType==3) {
			ActivityLauncher.openAlbumDetail(context,data.get(position).getAlbum_id());
			EventTracker.getInstance().trackAlbumInformation(context, "player");
		}else if(albumType==1){
			int albumId = data.get(position).getAlbum_id();
			FullAlbumInfo info = LocalCacheDao.getInstance(context).getDownloadAlbum(albumId);
			ActivityLauncher.openProgramDetail(context, info.program_id);
			EventTracker.getInstance().trackProgramInformation(context, "player");
		}
	}

	@Override
	public int getCurrentPlayItem(int voiId) {
		if (!isValidData()) {
			return -1;
		}

		// A voi id of 0 always selects the first item.
		if (voiId == 0) {
			position = 0;
			return position;
		}
		// Linear search for the first item with a matching voi id; with voi ids [7, 9, 12] and
		// `voiId` 9 the position becomes 1. If nothing matches, `position` keeps its previous
		// value and that value is returned.
		int i = -1;
		for (DownloadAudioListInfo item : data) {
			i++;
			if (voiId == item.getVoi_id()) {
				position = i;
				break;
			}
		}
		return position;
	}

	@Override
	public int getCurrentPlayItem(String playUrl) {
		if (!isValidData()) {
			return -1;
		}

		int i = -1;
		for (DownloadAudioListInfo item : data) {
			i++;
			// An empty or null URL matches on the first pass, so it selects index 0.
			if (TextUtils.isEmpty(playUrl)) {
				position = i;
				break;
			}
			// Matching is against the local `file_path`, the same value `getMediaList` uses as
			// each `Media` play URL, not against `play_url`.
			if (playUrl.equals(item.getFile_path())) {
				position = i;
				break;
			}
		}
		return position;
	}

	@Override
	public Object getCurrentPlayItemObject() {
		return isValidData() ? data.get(position) : null;
	}

	@Override
	public Object getSelectPlayItemObject(int selectId) {
		return null;
	}

	@Override
	public String getAlbumImageUrl() {
		return null;
	}

	@Override
	public String getVodImageUrl() {
		if (data != null) {
			// Only the upper bound is checked here; for example, with 3 items position 2 returns a
			// cover and position 3 returns null.
			if (data.size() - 1 >= position) {
				return data.get(position).getCover_url();
			}
		}
		return null;
	}

	@Override
	public int getFavoriteValue() {
		return 0;
	}

	@Override
	public void setUnlikeValue(int dislikeValue) {

	}

	@Override
	public String getContentTitle() {
		return !isValidData() ? "" : data.get(position).getTitle();
	}

	@Override
	public ArrayList<AnchorIdentityInfo> getAnchorList() {
		return new ArrayList<AnchorIdentityInfo>();
	}

	@Override
	public int getId() {
		return isValidData() && position != -1 ? data.get(position).getAlbum_id()
				: 0;
	}

	@Override
	public String getName() {
		return "";
	}

	@Override
	public int getSubId() {
		return isValidData() && position != -1 ? data.get(position).getVoi_id() : 0;
	}

	@Override
	public String getSubName() {
		return !isValidData() ? "" : data.get(position).getAudio_name();
	}

	@Override
	public Object getLists() {
		return !isValidData() ? null : data;
	}

	@Override
	public String getPlayUrl() {
		return null;
	}

	@Override
	public String getSubPlayUrl() {
		return null;
	}

	@Override
	public String getSubPlayUrl(int index) {
		return !isValidData() ? "" : data.get(index).getPlay_url();
	}

	@Override
	public void toComment(Context context) {
		if (!isValidData()) {
			return;
		}
		// `getId` is 0 when `position` is -1 or the album id is 0. The comment then targets only
		// the audio (type "2"). Otherwise it targets audio and album together, e.g. voi id 9 and
		// album id 4 give type "2,3" and id "9,4".
		if (getId() == 0) {
			SocialActions.openComment(context, "2", getSubName(),
					String.valueOf(getSubId()));
		} else {
			SocialActions.openComment(context, "2,3",
					getSubName(), String.valueOf(getSubId() + ","
							+ getId()));
		}
	}

	@Override
	public void readPlayCacheInfo() {
		if (AudioUtil.hasExternalStorage()) {
			try {
				List<String> objs = PlayCache.getCurrentPlayInfo();
				// The first entry of the cached play info is used as the play URL to locate the
				// current item once the list is loaded.
				String playUrl = objs.get(0);

				BufferedReader reader = null;
				FileInputStream fin = new FileInputStream(AudioUtil.CACHE_DIR
						+ "/MediaList.txt");
				StringBuffer sb = new StringBuffer();
				try {
					reader = new BufferedReader(new InputStreamReader(fin));
					String line = null;
					// Lines are joined without separators, which does not change a JSON document.
					while ((line = reader.readLine()) != null) {
						sb.append(line);
					}
				} finally {
					if (reader != null) {
						reader.close();
					}
					fin.close();
				}

				// The parsed list replaces `data` outright; a null parse result leaves `data` null
				// and skips locating the current item.
				data = JsonUtils.fromJson(sb.toString(), new TypeToken<ArrayList<DownloadAudioListInfo>>() {
				}.getType());
				if (data != null) {
					getCurrentPlayItem(playUrl);
				}
			} catch (IOException e) {
				// A missing or unreadable file ends up here, before `data` is assigned, so the
				// previous list stays in place.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void savePlayDataToCache() {
		if (AudioUtil.hasExternalStorage()) {
			try {
				BufferedWriter writer = null;
				FileOutputStream fout = new FileOutputStream(AudioUtil.CACHE_DIR
						+ "/MediaList.txt");
				try {
					writer = new BufferedWriter(new OutputStreamWriter(fout));
					// Each save overwrites the whole file with the current list.
					writer.write(JsonUtils.toJson(data));
				} finally {
					if (writer != null) {
						writer.close();
					}
					fout.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean isValidData() {
		return data == null || data.size() == 0 ? false : true;
	}

	@Override
	public boolean isObjectNull() {
		return false;
	}

	@Override
	public boolean isObjectListNull() {
		return false;
	}

	@Override
	public void remove(int index) {
		if (isValidData()) {
			data.remove(index);
		}
	}

	@Override
	public String getRecommendation() {
		return "";
	}

	@Override
	public int getMaxLength() {
		return super.getMaxLength();
	}

	@Override
	public List<Media> getMediaList(int position) {
		if (!isValidData()) {
			return null;
		}
		// The `position` parameter is not used; one `Media` is built for every item in list order.
		List<Media> list = new ArrayList<Media>();
		for (DownloadAudioListInfo info : data) {
			Media media = new Media();
			media.setName(info.getAudio_name());
			media.setDuration(info.getDuration());
			// Downloaded items play from their local file path.
			media.setPlayUrl(info.getFile_path());
			media.setFavo(0);
			media.setAlbumId(info.getAlbum_id());
			// The download album record is read once per item and supplies the album name and
			// cover.
			FullAlbumInfo album = LocalCacheDao.getInstance(TTApplication.getInstance()).getDownloadAlbum(info.getAlbum_id());
			media.setAlbumName(album.getAlbumName());
			media.setPictureUrl(getPlayAlbumUrl(album.getAlbumUrl(), info.getCover_url(), info.getAlbumType()));
			media.setVodId(info.getVoi_id());
			media.setAlbumCover(ImageUrlUtil.formatUrl(album.getAlbumUrl()));
			// Types -1 and -2 map to the two private FM record types. Type 0 maps to normal VOD
			// and replaces the album cover with the item's own cover. Any other type is stored as
			// the record type unchanged.
			switch (info.getAlbumType()) {
			case -1:
				media.setRecordType(PlayHistoryBean.EHItemType.HI_TYPE_PRIVATE_FM.getValue());
				break;
			case -2:
				media.setRecordType(PlayHistoryBean.EHItemType.HI_TYPE_PRIVATE_PROGRAM_FM.getValue());
				break;
			case 0:
				media.setAlbumCover(ImageUrlUtil.formatUrl(info.getCover_url()));
				media.setRecordType(PlayHistoryBean.EHItemType.HI_TYPE_NORMAL_VOD.getValue());
				break;
			default:
				media.setRecordType(info.getAlbumType());
				break;
			}
			list.add(media);
		}
		return list;
	}

	/**
	 * Prefers the album URL and falls back to the item cover; if both are empty the result is
	 * null. Private FM types (-1, -2) keep the URL as it is; all other types pass it through
	 * `ImageUrlUtil.formatUrl`.
	 */
	private String getPlayAlbumUrl(String programUrl, String defUrl,
			int albumType) {
		String coverUrl = null;
		if (!TextUtils.isEmpty(programUrl)) {
			coverUrl = programUrl;
		} else {
			coverUrl = defUrl;
		}
		if (!TextUtils.isEmpty(coverUrl)) {
			if (albumType == -1 || albumType == -2) {
				// private FM covers are used as they are
			} else {
				coverUrl = ImageUrlUtil.formatUrl(coverUrl);
			}
		} else {
			coverUrl = null;
		}
		return coverUrl;
	}

	@Override
	public int getListSize() {
		return !isValidData()?0:data.size();
	}

}
