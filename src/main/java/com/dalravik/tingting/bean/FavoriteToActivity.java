/*
 * Integer codes that each name one screen of the app, from a theme page to the player; the values
 * run from 1 to 16 with no gaps or repeats.
 */
package com.dalravik.tingting.bean;

/**
 * These are plain int constants rather than an enum, so nothing stops a new code from reusing a
 * value already taken; the next free number is 17.
 */
public class FavoriteToActivity {
    public static final int ThETYPEACTIVITY = 1;//主题页;

    public static final int BOKERESULTACTIVITY = 2;//菠客搜索结果页


    public static final int ALBUMDETAILACTIVITY = 3;//专辑详情

    public static final int ALBUMSHOWLISTACTIVITY = 4;//专辑列表

    public static final int FOREGROUNDPAGEACTIVITY = 5;//主播前台
    public static final int MYFAVORITEACTIVITY = 6;// 我的收藏页面
    public static final int PROGRAMLISTACTIVITY = 7; //节目列表页：
    public static final int SEARCHHOMEPageACTIVITY = 8; // 新版搜索总页面
    public static final int SUBSCRIBEADDACTIVITY = 9; //订阅添加
    public static final int SUBSCRIBEALBUMLISTSHOWACTIVITY = 10;//订阅专辑列表展示

    public static final int MYFMACTIVITY = 11;//我的私台
    public static final int RadioFrequencyDetailActivity = 12;//我的电台页；
    public static final int ADDRADIOACTIVITY = 13;//添加电台页；

    public static final int PROGRAMDETAILACTIVITY = 14;//节目详情页
    public static final int MYCOLLECTIONRADIOACTIVITY = 15;//我的全部收藏
    public static final int FMPLAYER = 16;//播放器
}
