package com.dalravik.tingting.play;

/**
 * Source or kind of a player action; each constant's comment gives its meaning.
 */
public enum EnumPAOperation {
    OPERATION_NONE, // 	无操作
    OPERATION_CLEAR, //清除播放列表
    OPERATION_LIST_PLAY, //来自列表播放
    OPERATION_LIST_RELOAD, //来自我的订阅列表选择的刷新
    OPERATIOIN_LIST_SUBSCRIBE, //来自列表的订阅
    OPERATIOIN_GUESS_SUBSCRIBE, //来自猜你喜欢的订阅
    OPERATION_GUESS_FAVORITE, //猜你喜欢里的收藏
    OPERATION_FAVORITE, //收藏
    OPERATION_PLAY_LIVE, //播放直播
    OPERATION_DOWNLOAD_VOD //下载vod
}
