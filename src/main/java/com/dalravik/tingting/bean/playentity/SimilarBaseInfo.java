/*
 * Shared base for recommendation entries: callers drive favoriting, the local flag toggle and
 * playback through the three abstract methods, and Gson fills the common type field.
 */
package com.dalravik.tingting.bean.playentity;

import android.content.Context;
import android.os.Handler;

import com.dalravik.tingting.ui.view.PlayDataView;
import com.google.gson.annotations.Expose;

/**
 * 相关推荐基类(专辑，声音，广播)
 * 
 * @ClassName: SimilarBaseInfo
 */
abstract public class SimilarBaseInfo {

    @Expose
    public String type;


    /** 收藏或订阅（已收藏/已订阅时取消） */
    abstract public void favoriteOrSubscribe(Context context, int fromPageId, Handler handler);

    /** 切换收藏/订阅状态 */
    abstract public void updateStatusValue();

    /**
     * The subclasses shown send PAUSE_PLAYER through this handler before loading.
     */
    abstract public void toPlay(PlayDataView dataView, Handler handler);

}
