/*
 * Adapts a parsed album response, a list of audio items plus album records looked up by album id,
 * to the player's PlayBase contract. Most getters read the item at the inherited position index,
 * after checking that the list exists and is non-empty. The two getCurrentPlayItem overloads and
 * readPlayCacheInfo are what move that index. The whole entity is saved as JSON to MediaList.txt
 * in the audio cache directory and read back later. Both the writer thread and the reader lock on
 * this instance, so a read never overlaps a write.
 */
package com.dalravik.tingting.play.moudle.impl;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalravik.tingting.Media;
import com.dalravik.tingting.R;
import com.dalravik.tingting.account.PlayCache;
import com.dalravik.tingting.bean.AdvertPointInfo;
import com.dalravik.tingting.bean.AnchorIdentityInfo;
import com.dalravik.tingting.bean.AnchorIdentityInfo.AnchorIconType;
import com.dalravik.tingting.bean.AnchorsList;
import com.dalravik.tingting.bean.Forward;
import com.dalravik.tingting.bean.PlayHistoryBean;
import com.dalravik.tingting.bean.PlayVodInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.download.AlbumDownloadTask;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.play.AudioUtil;
import com.dalravik.tingting.play.moudle.PlayBase;
import com.dalravik.tingting.response.PlayNewVodResponse;
import com.dalravik.tingting.response.PlayNewVodResponse.PlayAlbumEntity;
import com.dalravik.tingting.response.PlayNewVodResponse.PlayAlbumInfo;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.ImageUrlUtil;
import com.dalravik.tingting.util.JsonUtils;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.SocialActions;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class PlayAlbumDataImpl  extends PlayBase {
	
	/**
	 * Holds the current album response; setData replaces it with a cast, and readPlayCacheInfo
	 * overwrites it with whatever the cache file parses to, which can be null.
	 */
	protected PlayNewVodResponse.PlayAlbumEntity data;
	
	public PlayAlbumDataImpl(){
		
	}
	
	@Override
	public PlayNewVodResponse.PlayAlbumEntity getData() {
		return data;
	}

	@Override
	public void setData(Object obj) {
		this.data = (PlayNewVodResponse.PlayAlbumEntity)obj;
	}

	@Override
	public String getAlbumImageUrl() {
		return null;
	}

	@Override
	public String getVodImageUrl() {
		// Returns an empty string rather than null when there is no list, so callers can use the
		// result directly.
		return isObjectListNull()?"":data.vod_list.get(position).cover_base_url;
	}

	@Override
	public void share() {

	}

	@Override
	public void addToPrivateFm() {

	}

	@Override
	public void toDetail(Context context) {
		if(isObjectNull()){
			return;
		}
		PlayVodInfo vod  = (PlayVodInfo) getCurrentPlayItemObject();
		if(vod == null){
			return;
		}
		PlayAlbumInfo completeAlbum = data.getAlbumForAlbumId(vod.belong_album_id);
		if(completeAlbum == null){
			return;
		}
		if(completeAlbum.belong_album_type == 1){ //1：节目；2、3：专辑
			ActivityLauncher.openProgramDetail(context, completeAlbum.belong_program_id);
			EventTracker.getInstance().trackProgramInformation(context, "player");
		}else if(completeAlbum.belong_album_type == 2 || completeAlbum.belong_album_type == 3){
			ActivityLauncher.openAlbumDetail(context, completeAlbum.belong_album_id);
			EventTracker.getInstance().trackAlbumInformation(context, "player");
		}

	}

	@Override
	public void forward(Context context) {
		if(!isValidData()) {
			return;
		}
		// Shares the current item as a "vod" forward; the album title becomes the nickname, or an
		// empty string when the item's album is not in the response.
		Forward forward = new Forward();
		forward.setForwardType("vod");
		forward.setForwardUrlType("vod");
		
		PlayVodInfo vod = data.vod_list.get(position);
		forward.setForwardId(vod.vod_id);
		forward.setForwardTitle(vod.audio_name);
		forward.setForwardCoverUrl(vod.cover_base_url);
		PlayAlbumInfo album = data.getAlbumForAlbumId(vod.belong_album_id);
		forward.setForwardNickName(album == null ? "" : album.belong_album_title);
		forward.setForwardVodAlbumId(vod.belong_album_id);
		
		SocialActions.openForward(context, forward);

	}

	@Override
	public int getCurrentPlayItem(int vodId){
		int row = -1;
		if(isValidData()){
			if(vodId!=0){
				int i=-1;
				for(PlayVodInfo vod:data.vod_list){
					i++;
					if(vodId==vod.vod_id){
						position = i;
						break;
					}
				}
				return position;
			}
			position = 0;
			row = position;
		}
		
		return row;
	}

	@Override
	public int getCurrentPlayItem(String url){
		int row = -1;
		if(isValidData()){
			if(!TextUtils.isEmpty(url)){
				int i=-1;
				for(PlayVodInfo vod:data.vod_list){
					i++;
					if(url.equals(vod.play_url)||url.equals("m3u8:"+vod.play_hls)){
						position = i;
						break;
					}
				}
			}else{
				position = 0;
			}
			row = position;
		}
		
		return row;
	}
	

	@Override
	public void toComment(Context context) {
		if(!isValidData()) {
			return;
		}

		PlayVodInfo vod = data.vod_list.get(position);
		SocialActions.openComment(context, "2,3", vod.audio_name, String.valueOf(vod.vod_id)+","+vod.belong_album_id);
	}
	
	@Override
	public void download(Context context,Handler handler) {
		// Downloads the item currently at position.
		download(context,position,handler);
	}

	@Override
	public void download(Context context,int index,Handler handler) {
		if(!isValidData()){
			return;
		}

		PlayVodInfo vod = data.vod_list.get(index);
		// An item already in the download cache only raises a toast; no task is created and no
		// event is tracked.
		if(SocialActions.isInCache(vod.belong_album_id,vod.vod_id)){
			Toast.makeText(TTApplication.getAppContext(), R.string.download_downloaded_audio, Toast.LENGTH_SHORT).show();
		}else{
			new AlbumDownloadTask(context,handler).setParams(vod.belong_album_id,""+vod.vod_id);
			EventTracker.getInstance().trackDownloadAdd(context,"player");
		}
	}
	
	@Override
	public void favorite(Context context,Handler handler) {
		PlayVodInfo vod = (PlayVodInfo) getCurrentPlayItemObject();
		if(vod!=null){
			boolean favo = isFavoriteState();
			if(!favo){
				EventTracker.getInstance().trackAudioCollection(context, "player");
			}
			FavoriteItem item = new FavoriteItem();
			item.setId(vod.vod_id);
			item.setSubId(vod.belong_album_id);
			item.setType(FavoriteType.FAVORITETYPE_AUDIO);
			item.setSortOrder(position);
			item.setFavorite(favo);
			
			FavoriteHelper.toggleFavoriteAsync(context,item,handler,false);
		}
	}

	@Override
	public boolean isFavoriteState() {
		PlayVodInfo vod = (PlayVodInfo) getCurrentPlayItemObject();
		boolean favo = false;
		if(vod!=null){
			LocalCacheDao dao = LocalCacheDao.getInstance(TTApplication.getAppContext());
			List<FavoriteItem> favo_list = dao.getFavoriteRecordsBySub(FavoriteType.FAVORITETYPE_AUDIO.getValue(), vod.vod_id, vod.belong_album_id);
			if(favo_list!=null&&favo_list.size()>0){
				FavoriteItem tempItem = favo_list.get(0);
				favo = tempItem.isFavorite();
			}else{
				favo = vod.is_favorite==1 ? true:false;
			}
		}
		
		return favo;
	}

	@Override
	public void unlike() {
	}

	@Override
	public synchronized void readPlayCacheInfo(){
		long start = System.currentTimeMillis();
		if(AudioUtil.hasExternalStorage()){
			try{
				List<?> list = PlayCache.getCurrentPlayInfo();
				// The first entry of the saved play info is used as the url to reselect the
				// current item once the list is loaded.
				String current_play_info = (String) list.get(0);
				FileInputStream fis = new FileInputStream(AudioUtil.CACHE_DIR+"/MediaList.txt");
				BufferedReader br = new BufferedReader(new InputStreamReader(fis));
				StringBuffer sb = new StringBuffer();
				String line = "";
				try{
					while((line = br.readLine())!=null){
						// Lines are joined without separators, which is fine for JSON because
						// readLine removes only line terminators.
						sb.append(line);
					}
					br.close();
				}finally{
					fis.close();
				}
				PlayAlbumEntity entity = JsonUtils.fromJson(sb.toString(), PlayAlbumEntity.class);
				// data is replaced even when parsing yields null, and position is recomputed only
				// for a non-null entity.
				data = entity;
				if(entity!=null){
					getCurrentPlayItem(current_play_info);
				}
				LogUtil.debug("PlayAlbumInfo >>> readPlayCacheInfo load local vod data time : "+(int)(System.currentTimeMillis()-start));
			}catch(IOException e){
				e.printStackTrace();
			}
			
		}
	}
	
	/**
	 * The file is written on a new thread. Each write holds the instance lock, so writes do not
	 * overlap. The thread serialises data as it is when it runs, not as it was at the call.
	 */
	@Override
	public synchronized void savePlayDataToCache(){
		
			new Thread(new Runnable(){
				@Override
				public void run() {
					if(AudioUtil.hasExternalStorage()){
						synchronized(PlayAlbumDataImpl.this){
							try{
								// Opening the stream truncates the file, so the whole entity is
								// written again on each save.
								FileOutputStream fos = new FileOutputStream(AudioUtil.CACHE_DIR+"/MediaList.txt");
								BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));
								try{
									bw.write(JsonUtils.toJson(data));
									bw.close();
								}finally{
									fos.close();
								}
							}catch(IOException e){
								e.printStackTrace();
							}
						}
					}
				}
			}).start();
		
		
	}
	
	@Override
	public boolean isValidData(){
		return data!=null&&data.vod_list!=null&&data.vod_list.size()!=0;
	}
	
	@Override
	public Object getCurrentPlayItemObject(){
		return !isValidData()?null:data.vod_list.get(position);
	}

	@Override
	public String getContentTitle() {
		if(isObjectListNull()) {
			return "";
		}
		PlayAlbumInfo album = data.getAlbumForAlbumId(data.vod_list.get(position).belong_album_id);
		return album == null?"":album.belong_album_title;  
	}


	@Override
	public ArrayList<AnchorIdentityInfo> getAnchorList() {
		ArrayList<AnchorIdentityInfo> list = new ArrayList<AnchorIdentityInfo>();
		if(isValidData()){
			PlayVodInfo vod = (PlayVodInfo) getCurrentPlayItemObject();
			ArrayList<AnchorsList> anchors = vod.anchors_info_list;

			for(int i=0;i<anchors.size();i++){
				AnchorIdentityInfo identity = new AnchorIdentityInfo();
				identity.setId(anchors.get(i).userid);
				identity.setName(anchors.get(i).anchor_name);
				identity.setType(AnchorIconType.ICONTYPE_NONE);
				list.add(identity);
			}
		}

		return list;
	}
	
	@Override
	public String getPerformerName() {
		String name = "";
		if(!isValidData()){
			// With no data a generic performer label from resources is shown, whereas a valid item
			// without a speaker name yields an empty string.
			return TTApplication.getInstance().getString(R.string.label_performer);
		}
		PlayVodInfo vod = (PlayVodInfo) getCurrentPlayItemObject();
		if(!TextUtils.isEmpty(vod.speaker_status_name)){
			name = vod.speaker_status_name;
		}
		return name;
	}
	

	@Override
	public int getId() {
		// A position of -1 is treated as no selection and reported as id 0, like missing data.
		if(!isValidData() || position == -1) {
			return 0;
		}
		return data.vod_list.get(position).belong_album_id;
	}

	@Override
	public int getSubId() {
		if(!isValidData() || position == -1) {
			return 0;
		}
		return data.vod_list.get(position).vod_id;
	}

	@Override
	public int getFavoriteValue() {
		return isObjectListNull()? 0:data.vod_list.get(position).is_favorite;
	}

	@Override
	public void setUnlikeValue(int value) {
		
	}

	@Override
	public String getName() {
		if(isObjectListNull()) {
			return "";
		}
		PlayAlbumInfo album = data.getAlbumForAlbumId(data.vod_list.get(position).belong_album_id);
		return album == null?"":album.belong_album_title;  
	}

	@Override
	public String getSubName() {
		return !isValidData()?"":data.vod_list.get(position).audio_name;
	}

	@Override
	public Object getLists() {
		return isObjectListNull()?null:data.vod_list;
	}

	@Override
	public String getSubPlayUrl() {
		return getSubPlayUrl(position);
	}

	@Override
	public String getPlayUrl() {
		return null;
	}

	@Override
	public boolean isObjectNull() {
		return data==null;
	}
	
	@Override
	public boolean isObjectListNull() {
		return isObjectNull()||data.vod_list==null||data.vod_list.size()<=0;
	}

	@Override
	public void remove(int row) {
		if(!isObjectListNull()){
			data.vod_list.remove(row);
		}
	}

	@Override
	public Object getSelectPlayItemObject(int index) {
		return isObjectListNull()?null:data.vod_list.get(index);
	}

	@Override
	public String getSource() {
		// Unlike most getters here, this one and getAdvertPoints check position against the list
		// bounds and return an empty result when it is out of range.
		return isObjectListNull() ? "" : ((position >= 0 && position <= data.vod_list.size() - 1)?data.vod_list.get(position).vod_source:"");
	}

	@Override
	public List<AdvertPointInfo> getAdvertPoints() {
		if(isObjectListNull()||position>=data.vod_list.size() || position < 0){
			return null;
		}
		return data.vod_list.get(position).ad_area;
	}

	@Override
	public int getMaxLength() {
		// Scales the item's duration by 1000, e.g. 180 becomes 180000, and returns 0 when there is
		// no list.
		return isObjectListNull() ? 0 : data.vod_list.get(position).duration*1000;
	}

	@Override
	public String getRecommendation() {
		String recommendation = "";
		if(isObjectListNull()) {
			return recommendation;
		}
		PlayAlbumInfo album = data.getAlbumForAlbumId(data.vod_list.get(position).belong_album_id);
		return album == null?"":album.belong_album_recommendation;  
	}

	@Override
	public List<Media> getMediaList(int recordType) {
		List<Media> mList = null;
		if(!isObjectListNull()) {
			mList = new ArrayList<Media>();

			for(PlayVodInfo vod:data.vod_list) {
				Media media = new Media();
				media.setName(vod.audio_name);
				media.setDuration(vod.duration);
				media.setPictureUrl(getPlayAlbumUrl(vod.cover_base_url));//封面
				// The HLS address, tagged with the "m3u8:" prefix, takes precedence over the plain
				// file url whenever it is non-empty.
				if(TextUtils.isEmpty(vod.play_hls)){
					media.setPlayUrl(vod.play_url);//音频文件
				}else{
					media.setPlayUrl("m3u8:"+vod.play_hls);//音频文件
				}
				media.setFavo(vod.is_favorite);
				media.setAdvertPoints(vod.ad_area);
				
				media.setVodId(vod.vod_id);
				PlayAlbumInfo album = data.getAlbumForAlbumId(vod.belong_album_id);
				if(album != null) {
					media.setAlbumName(album.belong_album_title);
					media.setRecordType(album.belong_album_type);
					media.setAlbumCover(getPlayAlbumUrl(album.belong_album_cover_base_url)); // bak1 保存专辑封面

					// Album type 1 entries are keyed by their program id, all others by their
					// album id, matching how toDetail chooses the detail screen.
					if(album.belong_album_type == 1) {
						media.setAlbumId(album.belong_program_id);
					} else {
						media.setAlbumId(album.belong_album_id);
					}
				} else {
					media.setAlbumCover(getPlayAlbumUrl(vod.cover_base_url)); // 无专辑信息，bak1也保存封面
					// Items whose album is missing from the response are recorded as normal vod
					// entries, with no album name or album id set.
					media.setRecordType(PlayHistoryBean.EHItemType.HI_TYPE_NORMAL_VOD.getValue());
				}

				mList.add(media);
			}
		}

		return mList;
	}

	protected String getPlayAlbumUrl(String url) {
		// Empty paths give null rather than a built url, so no image address is made from nothing.
		if(TextUtils.isEmpty(url)) {
			return null;
		}

		return ImageUrlUtil.buildImageUrl(url);
	}

	@Override
	public String getSubPlayUrl(int index) {
		String playUrl = "";
		if(isValidData()){
			PlayVodInfo vod = data.vod_list.get(index);
			// Uses the same HLS-first rule as getMediaList, e.g. play_hls "a/b" gives "m3u8:a/b".
			// A null entry in the list gives an empty string.
			playUrl = vod!=null?(TextUtils.isEmpty(vod.play_hls)?vod.play_url:"m3u8:"+vod.play_hls):"";
		}
		return playUrl;
	}

	@Override
	public int getListSize() {
		return isObjectListNull()?0:data.vod_list.size();
	}

}
