/*
 * Plays downloaded audio without a network request. It loads finished downloads from
 * LocalCacheDao, for one album when a main id is set and otherwise all of them, and wraps them in
 * a PlayLocalDataImpl on the controller. It then caches that object and starts playback at the
 * item matching the requested vodId. All of this runs synchronously in run, which reports
 * onSuccess(true) at the end.
 */
package com.dalravik.tingting.playlist.loader;

import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.play.VlcRunnable;
import com.dalravik.tingting.play.moudle.impl.PlayLocalDataImpl;
import com.dalravik.tingting.play.operator.EnumPlayType;
import com.dalravik.tingting.play.operator.PlayerDataCacheManager;
import com.dalravik.tingting.play.operator.PlayerDataOperator;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.common.database.LocalCacheDao;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 下载播放
 */
class LocalPlayRunnable extends VlcRunnable {
    final PlayDataModelImpl controller;

    LocalPlayRunnable(PlayDataModelImpl controller) {
        super();
        this.controller = controller;
    }

    /**
     * 开始播放本地音频
     */
    @Override
    public void run(Object param) {

        // The play type is cleared first and set to local only once the new list is in place.
        controller.setPlayType(EnumPlayType.PLAYTYPE_NONE);
        controller.resetSeekBar();
        AppPrefs.setBoolValue("reload_playlist", false);


        controller.playBase = new PlayLocalDataImpl();
        ArrayList downloads;

        CopyOnWriteArrayList dbresultlist;
        if (controller.playParams.getMainId() != 0) {
            dbresultlist = LocalCacheDao.getInstance(TTApplication.getAppContext()).getFinishedAlbumDownloads(controller.playParams.getMainId());
        } else {
            dbresultlist = LocalCacheDao.getInstance(TTApplication.getAppContext()).getFinishedDownloads();
        }
        // Copies the database result into a plain ArrayList before handing it to playBase.
        downloads = new ArrayList(dbresultlist);

        controller.playBase.setData(downloads);
        //播放前缓存页面数据
        controller.playBase.savePlayDataToCache();
        // The position is looked up with the requested vodId against the list set just above.
        final int location = controller.playBase.getCurrentPlayItem(controller.playParams.getVodId());
        PlayerDataCacheManager.getInstance().setData(controller.playBase);

        controller.setPlayType(EnumPlayType.PLAYTYPE_LOCAL);

        PlayerDataCacheManager.getInstance().setIsRefershed(false);

        // Unlike the live path, the index goes in the second argument and the first is 0.
        PlayerDataOperator.loadMediaToPlay(0, location);
        if (controller.callback != null) {
            controller.callback.onSuccess(true);
        }
    }
}
