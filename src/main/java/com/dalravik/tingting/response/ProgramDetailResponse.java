/*
 * Gson model of a programme detail reply whose data, a ProgramDetailInfo, also implements
 * AlbumBase's favorite and subscribe actions for the programme's album. Each state query prefers
 * the first matching record in the LocalCacheDao cache and falls back to server fields in
 * user_info or program_info when the cache has none. Each setter reads that state first, builds an
 * item carrying the state before the change, and hands it to FavoriteHelper or SocialActions;
 * unsubscribing goes through a confirmation dialog.
 */
package com.dalravik.tingting.response;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.dalravik.tingting.R;
import com.dalravik.tingting.analytics.EventTracker;
import com.dalravik.tingting.bean.AlbumBase;
import com.dalravik.tingting.bean.ProgramBean;
import com.dalravik.tingting.bean.UserStatuBean;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.favorite.FavoriteHelper;
import com.dalravik.tingting.favorite.FavoriteItem;
import com.dalravik.tingting.favorite.FavoriteType;
import com.dalravik.tingting.favorite.SubscribeItem;
import com.dalravik.tingting.util.SocialActions;
import com.google.gson.annotations.Expose;

import java.util.List;

public class ProgramDetailResponse extends BaseResponse {

    @Expose
    public ProgramDetailInfo data;

    public class ProgramDetailInfo extends AlbumBase {

        @Expose
        public ProgramBean program_info;

        @Expose
        public UserStatuBean user_info;


        /**
         * Looks up album favorites for program_info's album id; a cached record decides, else
         * user_info's is_favorite must equal 1. Example: no cached row and is_favorite 1 gives
         * true; a cached row marked not favorite gives false whatever the server says.
         */
        @Override
        public boolean isFavorite() {
            boolean isFavorite = false;
            List<FavoriteItem> items = LocalCacheDao.getInstance(TTApplication.getAppContext()).getFavoriteRecordsByTypeId(
                    FavoriteType.FAVORITETYPE_ALBUM.getValue(), program_info.getAlbum_id());
            if (items != null && items.size() > 0) {
                isFavorite = items.get(0).isFavorite();
            } else if (1 == user_info.getIs_favorite()) {
                isFavorite = true;
            }
            return isFavorite;
        }

        /**
         * Logs a collection event only when the album is not yet a favorite, then passes the
         * pre-change state with sort order -1 and the album type to toggleFavoriteAsync.
         */
        @Override
        public void setFavorite(Context context, Handler mHandler) {
            // update is favorite
            boolean isFavorite = isFavorite();
            if (!isFavorite){
                EventTracker.getInstance().trackFmCollection(context,"information");
            }
            FavoriteItem mFavoriteItem = new FavoriteItem();
            mFavoriteItem.setId(program_info.getAlbum_id());
            mFavoriteItem.setFavorite(isFavorite);
            mFavoriteItem.setSortOrder(-1);
            mFavoriteItem.setType(FavoriteType.FAVORITETYPE_ALBUM);
            FavoriteHelper.toggleFavoriteAsync(context, mFavoriteItem, mHandler, false);
        }

        /**
         * Same cache-first rule as isFavorite, but the fallback is program_info's own is_subscribe
         * flag rather than user_info.
         */
        @Override
        public boolean isSubscribed() {
            boolean mIsSubscribed;
            List<SubscribeItem> items = LocalCacheDao.getInstance(TTApplication.getAppContext()).getSubscribeRecordsByAlbum(program_info.getAlbum_id());
            if(items != null && items.size() > 0){//返回第一个节目订阅状态（此处做特殊处理）
                mIsSubscribed = items.get(0).isSubscribed();
            }else{
                mIsSubscribed = program_info.getIs_subscribe();
            }
            return mIsSubscribed;
        }

        /**
         * An already subscribed album must be confirmed in a dialog before SocialActions.subscribe
         * runs; a new subscription runs at once and is logged. The item always carries the current
         * state and type 0.
         */
        @Override
        public void setSubscribe(Context context, Handler mHandler) {
            boolean mIsSubscribed = isSubscribed();
            SubscribeItem mSubscribeItem = new SubscribeItem();
            mSubscribeItem.setId(program_info.getAlbum_id());
            mSubscribeItem.setSubscribed(mIsSubscribed);
            mSubscribeItem.setType(0);
            if(mIsSubscribed){
                confirmUnsubscribe(context, mHandler, mSubscribeItem);
            }else{
                SocialActions.subscribe(context, mHandler, mSubscribeItem, false);
                EventTracker.getInstance().trackSubscriptionAdd(context,"information");
            }
        }


        /**
         * Parameters are final because the anonymous click listeners capture them; only the
         * positive button calls SocialActions.subscribe, and the negative one does nothing.
         */
        public void confirmUnsubscribe(final Context context,  final Handler mHandler, final SubscribeItem mSubscribeItem){
            CommonDialog dialog = new CommonDialog.Builder(context).setMessage(
                    R.string.my_program_cancle_subscrible).setNegativeButton(
                    R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(
                        DialogInterface dialog,
                        int which) {
                }
            }).setPositiveButton(R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(
                                DialogInterface dialog,
                                int which) {
                            SocialActions.subscribe(context, mHandler,
                                    mSubscribeItem, false);
                        }
                    }).create();
            dialog.show();
        }
    }
}
