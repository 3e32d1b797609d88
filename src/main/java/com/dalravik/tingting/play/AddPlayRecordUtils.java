/*
 * Turns a Media into a PlayHistoryBean and saves it as a play-history entry through LocalCacheDao.
 * Which bean fields are filled, and from which Media getters, depends on the media's record type:
 * normal FM, today's VOD, or anything else. Only the last case also reports the play duration to
 * EventTracker.
 */
package com.dalravik.tingting.play;

import com.dalravik.tingting.Media;
import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.PlayHistoryBean;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.util.LogUtil;

public class AddPlayRecordUtils {
    
    /**
     * Records with a duration of 0, which only the two non-FM branches store.
     */
    public static void addToDb(Media media) {
        addToDb(media, 0);
    }
    
    /**
     * A null media is ignored and nothing is saved. Duration is stored for the two non-FM branches
     * but never in the FM branch.
     */
    public static void addToDb(Media media, int duration) {
        if(media != null) {
            PlayHistoryBean bean = new PlayHistoryBean();
            
            // In the FM branch the album id goes into fm_id rather than album_id, and no play time
            // is kept.
            if(media.getRecordType() == PlayHistoryBean.EHItemType.HI_TYPE_NORMAL_FM.getValue()) {
                bean.setFm_id(media.getAlbumId());
                bean.setAlbum_url(media.getPictureUrl());
                // The stored frequency text joins album name and frequency with one space: album
                // name "News" and frequency "101.8" give "News 101.8".
                bean.setFm_frequency(media.getAlbumName()+" "+media.getFmFrequency());
                bean.setFm_program_name(media.getName());
                bean.setHistory_item_type(media.getRecordType());
            } else if(media.getRecordType() == PlayHistoryBean.EHItemType.HI_TYPE_VOD_TODAY.getValue()) {
                bean.setAlbum_name(media.getAlbumName());
                bean.setAlbum_play_time(duration);
                bean.setAlbum_url(media.getPictureUrl());
                // Today's VOD entries do not carry the media's own vod id and name; they always
                // get vod id 0 and the app name string as the vod name.
                bean.setVod_id(0);
                bean.setVod_name(TTApplication.getAppInstance().getString(R.string.app_name));
                bean.setHistory_item_type(media.getRecordType());
                
                bean.setAlbum_id(media.getAlbumId());
                bean.setFm_frequency(media.getFmFrequency());
            } else {
                bean.setAlbum_name(media.getAlbumName());
                bean.setAlbum_play_time(duration);
                // The picture for this branch comes from getAlbumCover, not getPictureUrl.
                bean.setAlbum_url(media.getAlbumCover());
                bean.setVod_id(media.getVodId());
                bean.setVod_name(media.getName());
                bean.setHistory_item_type(media.getRecordType());
                
                bean.setAlbum_id(media.getAlbumId());
                bean.setFm_frequency(media.getFmFrequency());
                
                // This is the only branch that sends the duration to EventTracker, so FM and
                // today's VOD plays are never tracked here.
                EventTracker.getInstance().trackPlayDuration(TTApplication.getAppContext(),duration);
            }
            
            LogUtil.print("AddPlayRecordUtils >>> addToDb " + bean.toString());
            // Every non-null media leads to exactly one save call, and the method returns nothing
            // about its outcome.
            LocalCacheDao.getInstance(TTApplication.getAppContext()).savePlayHistory(bean);
        }
        
    }
}
