/*
 * Wraps one live radio station response as the player's data source, keeping the station and its
 * program schedule in `data` and the current schedule entry in the inherited `position`. Most
 * getters check `data`, and often the schedule list, before reading, and return an empty string,
 * zero, -1 or null when it is missing. The `getCurrentPlayItem` overloads set `position` by
 * matching a play URL or the current time, and store it in `PlayerDataCacheManager`.
 * `getMediaList` builds an optional replay item plus the live stream; favorites and program
 * appointments go through `LocalCacheDao`. The save and read method pairs write the station JSON
 * to a cache file and load it back, recomputing `position` after loading.
 */
package com.dalravik.tingting.play.moudle.impl;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dalravik.tingting.Media;
import com.dalravik.tingting.account.PlayCache;
import com.dalravik.tingting.bean.AdvertPointInfo;
import com.dalravik.tingting.bean.AnchorIdentityInfo;
import com.dalravik.tingting.bean.AnchorsList;
import com.dalravik.tingting.bean.AppointmentInfo;
import com.dalravik.tingting.bean.Forward;
import com.dalravik.tingting.bean.PlayHistoryBean;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.play.AudioUtil;
import com.dalravik.tingting.play.moudle.PlayBase;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;
import com.dalravik.tingting.play.operator.PlayerDataOperator;
import com.dalravik.tingting.response.PlayLiveResponse;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.ui.navigation.ActivityLauncher;
import com.dalravik.tingting.util.ImageUrlUtil;
import com.dalravik.tingting.util.JsonUtils;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.SocialActions;
import com.dalravik.tingting.util.TimeUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class PlayLiveDataImpl extends PlayBase {
    /**
     * Station payload, replaced by setData or by the read methods; null means no station is
     * loaded, and most accessors test that before reading.
     */
    PlayLiveResponse.PlayLiveInfo data;

    @Override
    public void setData(Object data) {
        // The cast throws ClassCastException for any other payload type, and `position` is not
        // reset, so it may point past the end of a shorter new schedule.
        this.data = (PlayLiveResponse.PlayLiveInfo) data;
    }

    @Override
    public PlayLiveResponse.PlayLiveInfo getData() {
        return data;
    }

    @Override
    public void favorite(Context mContext,Handler mFavoriteStateHandler) {
        if (!isObjectNull()) {
            // The state is read before the toggle is requested, so the analytics event is logged
            // only when this call adds a favorite.
            boolean isFavor = isFavoriteState();
            if (!isFavor) {
                MobclickAgent.onEvent(mContext, "FM_collection", "player");
            }
            FavoriteItem mReq = new FavoriteItem();
            mReq.setId(getId());
            mReq.setSortOrder(position);
            // The item carries the state from before the toggle, and the station's current
            // `position` as sort order.
            mReq.setFavorite(isFavor);
            mReq.setType(FavoriteType.FAVORITETYPE_FM);
            FavoriteHelper.toggleFavoriteAsync(mContext,mReq, mFavoriteStateHandler,false);
        }
    }

    @Override
    public boolean isFavoriteState() {
        if (!isObjectNull()) {
            // A local favorite record takes precedence over the server flag; only the first record
            // returned is consulted, and `is_favorite == 1` is used when none exist.
            List<FavoriteItem> favoriteItems =
                    LocalCacheDao.getInstance(TTApplication.getAppContext()).getFavoriteRecordsByTypeId(FavoriteType.FAVORITETYPE_FM.getValue(),getId());
            if(null!=favoriteItems && favoriteItems.size()>0){
                return favoriteItems.get(0).isFavorite();
            }else{
                return data.is_favorite == 1;
            }
        }
        return false;
    }

    @Override
    public void unlike() {

    }

    @Override
    public void download(Context mContext,Handler mShowToastHandler) {

    }

    @Override
    public void forward(Context mContext) {
        if (!isObjectNull()) {
            Forward forward = new Forward();
            forward.setForwardType("fm");
            forward.setForwardUrlType("fm");
            forward.setForwardId(data.fm_id);
            forward.setForwardTitle(data.fm_name);
            forward.setForwardNickName(data.radio_name);
            forward.setForwardCoverUrl(data.fm_cover_base_url);
            forward.setForwardFMFrequency(data.frequency);
            SocialActions.openForward(mContext, forward);
        }
    }

    @Override
    public void share() {

    }

    @Override
    public void addToPrivateFm() {

    }

    @Override
    public void toDetail(Context mContext) {
        if (isValidData()) {
            // getSubId yields 0 when `position` is -1, so detail may open with program id 0.
            ActivityLauncher.openProgramDetail(mContext, getSubId());
            EventTracker.getInstance().trackProgramInformation(mContext, "player");
        }

    }

    /**
     * 获取当前播放的item的position
     */
    @Override
    public int getCurrentPlayItem(int index) {
        // The reload flag is cleared here; only a URL match in the String overload sets it to
        // true, and that overload calls this one when nothing matches.
        PlayerDataCacheManager.getInstance().setIsReload(false);
        if (isValidData()) {
            // The index argument is unused; the first program whose start/end window compares as 0
            // against now wins. If none does, `position` keeps its previous value, which is still
            // stored and returned.
            for (int p = 0; p < data.fm_program_list.size(); p++) {
                PlayLiveResponse.PlayLiveList playLiveList = data.fm_program_list.get(p);
                if (TimeUtils.compareWithNow(playLiveList.start_time, playLiveList.end_time) == 0) {

                    position = p;//当前播放的条目索引
                    LogUtil.log("--------------currentPosition:" + p + " value:" + playLiveList.program_name);
                    break;
                }
            }
            PlayerDataCacheManager.getInstance().setPlayIndex(position);
            return position;
        }
        return -1;
    }

    /**
     * 获取当前播放的item的position
     */
    @Override
    public int getCurrentPlayItem(String url) {
        if (!isValidData()) {
            return -1;
        }
            LogUtil.log("getCurrentPlayItem >>> url : " + url);
            boolean isMatch = false;
            // URLs with the "m3u8live:" prefix come from getCurrentLiveMedia and mean the live
            // stream, so they skip matching and go straight to the time-based lookup below.
            if (!TextUtils.isEmpty(url) && !url.startsWith("m3u8live:"))
                for (int p = 0; p < data.fm_program_list.size(); p++) {
                    PlayLiveResponse.PlayLiveList playLiveList = data.fm_program_list.get(p);
                    if (null == playLiveList.fm_program_vod_info) {
                        continue;
                    }
                    // A match accepts either URL form produced by getSubPlayUrl and getMediaList,
                    // e.g. play_hls "x" matches the url "m3u8:x".
                    if (url.equals(playLiveList.fm_program_vod_info.play_url) ||
                            url.equals("m3u8:" + playLiveList.fm_program_vod_info.play_hls)) {
                        position = p;//当前播放的条目索引
                        isMatch = true;
                        PlayerDataCacheManager.getInstance().setIsReload(true);
                        LogUtil.log("--------------currentPosition:" + p + " value:" + playLiveList.program_name);
                        break;
                    }
                }
            // The fallback also resets the reload flag to false and returns the time-based index,
            // which overwrites `position`.
            if (!isMatch) {
                position = getCurrentPlayItem(0);
            }
            PlayerDataCacheManager.getInstance().setPlayIndex(position);
            LogUtil.log("getCurrentPlayItem >>> url : " + url + " position : " + position);
        return position;
    }

    @Override
    public void toComment(Context mContext) {
        if (!isObjectNull()) {
            SocialActions.openComment(mContext, "1", data.fm_name, String.valueOf(data.fm_id));
        }
    }

    @Override
    public synchronized void readPlayCacheInfo() {
        // 判断是否已经挂在到SDcard
        if (!AudioUtil.hasExternalStorage()) {
            return;
        }
        FileInputStream inputStream = null;
        try {
            // The first entry of the cached current-play info is taken before reading, to
            // re-derive `position` once the new schedule is loaded.
            String playUrl = PlayCache.getCurrentPlayInfo().get(0);
            inputStream = new FileInputStream(AudioUtil.CACHE_DIR + "/MediaList.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer buffer = new StringBuffer();
            String line;
            // Lines are concatenated without separators before JSON parsing, so line breaks in the
            // file are dropped.
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            reader.close();
            inputStream.close();
            // Order matters: `data` must be replaced before getCurrentPlayItem runs, since that
            // method searches the newly loaded schedule. An IOException leaves `data` as it was.
            data = JsonUtils.fromJson(buffer.toString(),PlayLiveResponse.PlayLiveInfo.class);
            PlayerDataOperator.setLiveTimeBlock(data);
            getCurrentPlayItem(playUrl);//更新position
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same restore as readPlayCacheInfo, but from the second file, MediaList1.txt, which
     * savePlayDataToCache1 writes.
     */
    public synchronized void readPlayCacheInfo1() {
        // 判断是否已经挂在到SDcard   MediaList1.txt
        if (!AudioUtil.hasExternalStorage()) {
            return;
        }
        FileInputStream inputStream = null;
        try {
            String playUrl = PlayCache.getCurrentPlayInfo().get(0);
            inputStream = new FileInputStream(AudioUtil.CACHE_DIR + "/MediaList1.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer buffer = new StringBuffer();
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            reader.close();
            inputStream.close();
            data = JsonUtils.fromJson(buffer.toString(),PlayLiveResponse.PlayLiveInfo.class);
            PlayerDataOperator.setLiveTimeBlock(data);
            getCurrentPlayItem(playUrl);//更新position
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public synchronized void savePlayDataToCache() {
        // 判断是否已经挂在到SDcard
        if (!AudioUtil.hasExternalStorage()) {
            return;
        }
        FileOutputStream outputStream = null;
        try {
            // Overwrites MediaList.txt with the JSON of `data`; readPlayCacheInfo is the reader.
            // The finally block closes the stream again, which has no effect once it is closed.
            outputStream = new FileOutputStream(AudioUtil.CACHE_DIR + "/MediaList.txt");
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream));
            writer.write(JsonUtils.toJson(data));
            writer.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Counterpart of savePlayDataToCache writing MediaList1.txt, paired with readPlayCacheInfo1.
     */
    public synchronized void savePlayDataToCache1() {
        // 判断是否已经挂在到SDcard
        if (!AudioUtil.hasExternalStorage()) {
            return;
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(AudioUtil.CACHE_DIR + "/MediaList1.txt");
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream));
            writer.write(JsonUtils.toJson(data));
            writer.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean isValidData() {
        // Equivalent to the negation of isObjectListNull: non-null data with a non-empty schedule.
        return (data != null && data.fm_program_list != null && data.fm_program_list.size() > 0);
    }

    @Override
    public Object getCurrentPlayItemObject() {
        // Assumes `position` is within the list; a value of -1 would throw here rather than return
        // null.
        return isValidData() ? data.fm_program_list.get(position) : null;
    }

    @Override
    public String getAlbumImageUrl() {
        return !isObjectNull() ? data.fm_cover_base_url : "";
    }

    @Override
    public String getVodImageUrl() {
        return isValidData() ? data.fm_program_list.get(position).cover_base_url : "";
    }

    @Override
    public String getContentTitle() {
        // Name and frequency are joined without a separator, e.g. "Radio" + "101.8" gives
        // "Radio101.8".
        return isObjectNull() ? "" : data.fm_name + data.frequency; //广播频率名称
    }

    @Override
    public ArrayList<AnchorIdentityInfo> getAnchorList() {

        // Returns an empty list, never null, when there is no schedule; otherwise it returns the
        // anchors of the program at `position`, each with no icon type.
        ArrayList<AnchorIdentityInfo> anchorIdentityInfos = new ArrayList<>();
        if (isValidData()) {
            PlayLiveResponse.PlayLiveList fm_programInfo = (PlayLiveResponse.PlayLiveList) getCurrentPlayItemObject();
            ArrayList<AnchorsList> anchorsLists = fm_programInfo.anchors_info_list;
            for (int i = 0; i < anchorsLists.size(); i++) {
                AnchorIdentityInfo info = new AnchorIdentityInfo();
                info.setId(anchorsLists.get(i).userid);
                info.setName(anchorsLists.get(i).anchor_name);
                info.setType(AnchorIdentityInfo.AnchorIconType.ICONTYPE_NONE);
                anchorIdentityInfos.add(info);
            }
        }
        return anchorIdentityInfos;
    }
    @Override
    public void setUnlikeValue(int status) {

    }

    @Override
    public int getId() {
        return !isObjectNull() ? data.fm_id : -1;
    }

    @Override
    public int getSubId() {
        // Returns 0 when there is no schedule or `position` is -1; toDetail passes this id on.
        return (!isObjectListNull() && position != -1) ? data.fm_program_list.get(position).program_id : 0;
    }

    @Override
    public String getSubName() {
        return getSubName(position);
    }

    private String getSubName(int pos) {
        // The caller must supply an index within the schedule; no bounds check is made here.
        return !isObjectListNull() ? data.fm_program_list.get(pos).program_name : "";
    }

    @Override
    public Object getLists() {
        return isValidData() ? data.fm_program_list : null;
    }

    @Override
    public String getPlayUrl() {
        // Raw live URL without the "m3u8live:" prefix that getCurrentLiveMedia adds.
        return !isObjectNull() ? data.kt_live_url : "";
    }

    @Override
    public int getFavoriteValue() {
        return !isObjectNull() ? data.is_favorite : 0;
    }

    @Override
    public boolean isObjectNull() {
        return data == null;
    }

    @Override
    public boolean isObjectListNull() {
        return isObjectNull() || data.fm_program_list == null || data.fm_program_list.size() <= 0;
    }

    @Override
    public String getSubPlayUrl() {

        return getSubPlayUrl(position);
    }

    @Override
    public String getSubPlayUrl(int pos) {
        // Returns the empty string when there is no schedule or the program has no replay info.
        // HLS is preferred, prefixed with "m3u8:", so getCurrentPlayItem(String) can match it
        // back.
        String playUrl = "";
        if (!isObjectListNull()) {
            PlayLiveResponse.PlayLiveList item = data.fm_program_list.get(pos);
            PlayLiveResponse.PlayLiveProgramInfo info = item != null ? item.fm_program_vod_info : null;
            // 优先使用HLS流，HLS地址为空时使用备用地址
            if (info != null) {
                if (TextUtils.isEmpty(info.play_hls)) {
                    playUrl = info.play_url;
                } else {
                    playUrl = "m3u8:" + info.play_hls;
                }
            }
        }

        return playUrl;
    }

    @Override
    public String getName() {
        return isObjectNull() ? "" : data.fm_name;
    }

    @Override
    public String getFrequency() {
        return isObjectNull() ? "" : data.frequency;
    }

    @Override
    public void remove(int position) {

    }

    @Override
    public Object getSelectPlayItemObject(int position) {
        // The index is not bounds-checked against the schedule.
        return isValidData() ? data.fm_program_list.get(position) : null;
    }

    @Override
    public String getSource() {
        return isObjectNull() ? "" : data.source_name;
    }

    @Override
    public List<AdvertPointInfo> getAdvertPoints() {
        // Yields null when there is no schedule, `position` is -1, or the current program has no
        // replay info; otherwise it yields that replay's ad areas.
        return !isObjectListNull() ? (position != -1 ? (data.fm_program_list.get(position).fm_program_vod_info == null ? null : data.fm_program_list.get(position).fm_program_vod_info.ad_area) : null) : null;
    }

    @Override
    public int getMaxLength() {
        // Gives the current program's replay duration, or 0 without a schedule or replay info;
        // unlike getAdvertPoints, `position` -1 is not guarded.
        return !isObjectListNull() ? (data.fm_program_list.get(position).fm_program_vod_info == null ? 0 : data.fm_program_list.get(position).fm_program_vod_info.duration) : 0;
    }

    @Override
    public String getRecommendation() {
        return "";
    }

    private String getPlayAlbumUrl(String albumUrl) {
        // An empty cover yields null instead of passing the empty value to ImageUrlUtil.
        if (TextUtils.isEmpty(albumUrl)) {
            return null;
        } else {
            return ImageUrlUtil.getImageUrl(albumUrl);
        }
    }

    @Override
    public List<Media> getMediaList(int status) {
        // `status` is a schedule index. With -1 or an empty schedule, only the live item is
        // returned. Otherwise the list holds that program's replay (if it has a URL) followed by
        // the live item, e.g. status 3 with a replay gives [replay 3, live].
        if (isObjectNull()) {
            return null;
        }
        List<Media> mMediaList = new ArrayList<>();
        if (status != -1 && !isObjectListNull() && data.fm_program_list != null && data.fm_program_list.size() > 0) {

            PlayLiveResponse.PlayLiveList programInfo = data.fm_program_list.get(status);
            if (programInfo != null) {
                PlayLiveResponse.PlayLiveProgramInfo vodInfo = programInfo.fm_program_vod_info;
                if (vodInfo != null && (!TextUtils.isEmpty(vodInfo.play_hls) || !TextUtils.isEmpty(vodInfo.play_url))) {
                    // Uses the same HLS-first rule as getSubPlayUrl, so the resulting URL matches
                    // in getCurrentPlayItem(String).
                    String recordUrl = TextUtils.isEmpty(vodInfo.play_hls) ? vodInfo.play_url : "m3u8:" + vodInfo.play_hls;
                    Media media = new Media();
                    media.setAlbumName(data.fm_name);
                    media.setPictureUrl(getPlayAlbumUrl(data.fm_cover_base_url));
                    media.setName(vodInfo.audio_name);
                    media.setDuration(vodInfo.duration);
                    media.setPlayUrl(recordUrl);
                    // Replays are always marked not favorite, while the live item carries the
                    // station's `is_favorite`.
                    media.setFavo(0);
                    media.setAlbumId(data.fm_id);
                    media.setFmFrequency(data.frequency);
                    media.setAdvertPoints(vodInfo.ad_area);
                    media.setRecordType(PlayHistoryBean.EHItemType.HI_TYPE_NORMAL_FM.getValue());
                    mMediaList.add(media);
                }
            }

            mMediaList.add(getCurrentLiveMedia());
            return mMediaList;
        } else {
            mMediaList.add(getCurrentLiveMedia());
            return mMediaList;
        }
    }

    @Override
    public int getListSize() {
        // Always 0 for this source, regardless of the schedule size.
        return 0;
    }

    /**
     * Requires non-null `data`; getMediaList checks that before calling.
     */
    private Media getCurrentLiveMedia() {
        Media media = new Media();
        media.setAlbumName(data.fm_name);
        media.setPictureUrl(getPlayAlbumUrl(data.fm_cover_base_url));
        // The "m3u8live:" prefix is what lets getCurrentPlayItem(String) recognise the live stream
        // and fall back to time-based selection.
        media.setPlayUrl("m3u8live:" + data.kt_live_url);
        media.setFavo(data.is_favorite);
        media.setAlbumId(data.fm_id);
        media.setFmFrequency(data.frequency);
        // The program name is set only when a schedule exists, using `position`, which must be a
        // valid index.
        if(!isObjectListNull()){
            media.setName(data.fm_program_list.get(position).program_name);
        }
        media.setRecordType(PlayHistoryBean.EHItemType.HI_TYPE_NORMAL_FM.getValue());
        return media;
    }

    public void subscribe(int selectIndex, Handler mAppointmentStateHandler) {
        if (!isObjectListNull()) {
            // The state is read first so the same call either removes an existing appointment or
            // adds a new one.
            boolean isSubscribed = isSubscribe(selectIndex);
            //获取该条目数据
            PlayLiveResponse.PlayLiveList selectPlayData = data.fm_program_list.get(selectIndex);
            AppointmentInfo info = new AppointmentInfo();
            info.setFmName(data.fm_name);
            info.setFmId(data.fm_id);
            info.setFrequency(data.frequency);
            info.setCoverUrl(selectPlayData.cover_base_url);
            info.setProgramId(selectPlayData.program_id);
            info.setProgramName(selectPlayData.program_name);
            // The ":00" suffix must stay in step with isSubscribe, which builds the start time the
            // same way for the lookup.
            info.setStartTime(selectPlayData.start_time + ":00");
            info.setEndTime(selectPlayData.end_time + ":00");
            info.setType(AppointmentInfo.AppointmentType.APPOINTMENT_2);

            // The handler receives a different message code for removal and for addition; the
            // store is updated before the message is sent.
            if (isSubscribed) {
                LocalCacheDao.getInstance(TTApplication.getAppContext()).deleteAppointment(info);
                mAppointmentStateHandler.obtainMessage(12290).sendToTarget();//取消预约
            } else {
                LocalCacheDao.getInstance(TTApplication.getAppContext()).saveAppointment(info);
                mAppointmentStateHandler.obtainMessage(12289).sendToTarget();//增加预约
            }
        }
    }

    public boolean isSubscribe(int selectIndex) {
        if (!isObjectListNull()) {
            PlayLiveResponse.PlayLiveList selectPlayData = data.fm_program_list.get(selectIndex);
            // Looks up by station id, program id, suffixed start time, the current time string and
            // appointment type 2, matching what subscribe saves.
            return LocalCacheDao.getInstance(TTApplication.getAppContext()).hasAppointment(
                    data.fm_id,
                    selectPlayData.program_id,
                    selectPlayData.start_time + ":00",
                    TimeUtils.getCurrentTimeString(TimeUtils.TimeFormat.TimeFormat2),
                    AppointmentInfo.AppointmentType.APPOINTMENT_2.getValue());
        } else {
            return false;
        }
    }
}
