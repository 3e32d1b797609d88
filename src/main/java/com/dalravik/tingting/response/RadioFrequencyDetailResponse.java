/*
 * Gson model of a radio station detail reply: data holds the station's FrequencyBean, its
 * AnchorBean list and the user's status, and implements AlbumBase's favorite actions for the
 * station. The favorite state prefers the first cached LocalCacheDao record of FM type for
 * fm_info's id and otherwise uses user_info's is_favorite flag.
 */
package com.dalravik.tingting.response;

import android.content.Context;
import android.os.Handler;

import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.AlbumBase;
import com.dalravik.tingting.bean.AnchorBean;
import com.dalravik.tingting.bean.FrequencyBean;
import com.dalravik.tingting.bean.UserStatuBean;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.google.gson.annotations.Expose;

import java.util.List;

public class RadioFrequencyDetailResponse extends BaseResponse {
    @Expose
    public RadioFrequencyDetailInfo data;

    public class RadioFrequencyDetailInfo extends AlbumBase{

        @Expose
        public FrequencyBean fm_info;

        @Expose
        public List<AnchorBean> anchor_list;

        @Expose
        public UserStatuBean user_info;

        /**
         * Example: a cached row marked favorite returns true even when user_info reports 0; with
         * no cached row only is_favorite equal to 1 gives true.
         */
        @Override
        public boolean isFavorite() {
            boolean isFavorite = false;
            List<FavoriteItem> items = LocalCacheDao.getInstance(TTApplication.getAppContext()).getFavoriteRecordsByTypeId(
                    FavoriteType.FAVORITETYPE_FM.getValue(), fm_info.getFm_id());
            if (items != null && items.size() > 0) {
                isFavorite = items.get(0).isFavorite();
            } else if (1 == user_info.getIs_favorite()) {
                isFavorite = true;
            }
            return isFavorite;
        }

        /**
         * Logs the add_radio collection event only when the station is not yet a favorite, then
         * sends the pre-change state, sort order -1 and FM type to toggleFavoriteAsync.
         */
        @Override
        public void setFavorite(Context context, Handler mHandler) {
            // update is favorite
            boolean isFavorite = isFavorite();
            if (!isFavorite){
                EventTracker.getInstance().trackFmCollection(context,"add_radio");
            }
            FavoriteItem mFavoriteItem = new FavoriteItem();
            mFavoriteItem.setId(fm_info.getFm_id());
            mFavoriteItem.setFavorite(isFavorite);
            mFavoriteItem.setSortOrder(-1);
            mFavoriteItem.setType(FavoriteType.FAVORITETYPE_FM);
            FavoriteHelper.toggleFavoriteAsync(context, mFavoriteItem, mHandler, false);
        }


        @Override
        public boolean isSubscribed() {
            return false;
        }

        @Override
        public void setSubscribe(Context context, Handler mHandler) {

        }
    }
}
