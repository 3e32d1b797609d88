/*
 * Sends app usage events to Umeng's MobclickAgent. Each public method turns one user action into a
 * fixed event id and, for most, a label that is either passed in by the caller or chosen by
 * matching resource text. Callers obtain the one shared object through getInstance and then call
 * any track method with a Context; no state is kept between calls, so calls may come in any order.
 * Several methods turn a displayed category name into an English label by comparing it, in
 * sequence, with localized strings from R.string. trackTypeInformationByChannel goes through a
 * private helper that picks either the program or the album detail event.
 */
package com.dalravik.tingting.analytics;

import android.content.Context;

import com.dalravik.tingting.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Holds no fields besides its own instance, so each method's output depends only on its arguments.
 * The id strings are the keys under which Umeng groups events, so editing one sends later events
 * to a different id.
 */
public class EventTracker {
    /**
     * Starts as null and is set on the first getInstance call; after that the same reference is
     * handed out.
     */
    private static EventTracker instance = null;

    /**
     * Private, so getInstance is the only way to obtain an object of this class.
     */
    private EventTracker(){};// 私有的构造函数，即单例模式下的构造函数。
    /**
     * Creates the object lazily rather than when the class loads; creating it costs nothing
     * because it has no fields to set up.
     */
    public static EventTracker getInstance() {
        // Only the first call finds null and builds the object; later calls skip this branch.
        if (instance == null) {
            instance = new EventTracker();
        }
        // The same reference is returned on every call once it has been set.
        return instance;
    }

    /**
     * 启动次数
     */
    public void trackStart(Context context){
        // A plain count event with no label; trackUser, trackHome and the other label-free methods
        // below have the same form.
        MobclickAgent.onEvent(context, "start");
    }

    /**
     * 用户数
     */
    public void trackUser(Context context){
        MobclickAgent.onEvent(context, "user");
    }

    /**
     * 二次启动的时长
     */
    public void trackSecondStartDuration(Context context,long duration){
        // Reports a measured value under second_start with no label. The number is passed through
        // unchanged, so its unit is whatever the caller measured.
        MobclickAgent.onEventDuration(context, "second_start", duration);
    }

    /**
     * 首页进入次数
     */
    public void trackHome(Context context){
        // Counts entries to the home page only; which channel was opened from there is recorded
        // separately by trackHomeChannel.
        MobclickAgent.onEvent(context, "home");
    }

    /**
     * 首页各分类直接点击进入请求数
     */
    public void trackHomeChannel(Context context,String classify){
        // Keeps its starting value when classify matches none of the branches below. The event is
        // still sent with that value, so unmatched names end up in one shared bucket instead of
        // being dropped.
        String value = "";
        // Each branch compares the caller's text with a localized string read fresh from resources
        // for the current configuration. A match therefore needs classify to be exactly that
        // resource text, including case and spacing. A null classify throws NullPointerException
        // here, before any event is sent. The first equal branch wins: a classify equal to the
        // text of umeng_home_music fails three comparisons and then sets value to music.
        if (classify.equals(context.getResources().getString(R.string.umeng_home_recommend))){
            value = "recommend";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_radio))){
            value = "radio";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_news))){
            value = "news";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_music))){
            value = "music";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_show))){
            value = "show";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_emotion))){
            value = "emotion";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_novel))){
            value = "novel";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_entertainment))){
            value = "entertainment";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_talk))){
            value = "talk";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_health))){
            value = "health";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_lecture))){
            value = "lecture";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_history))){
            value = "history";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_philosophy))){
            value = "philosophy";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_TV))){
            value = "TV";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_travel))){
            value = "travel";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_joke))){
            value = "joke";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_service))){
            value = "service";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_child))){
            value = "child";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_religion))){
            value = "religion";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_storytelling))){
            value = "storytelling";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_education))){
            value = "education";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_opera))){
            value = "opera";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_business))){
            value = "business";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_technology))){
            value = "technology";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_sports))){
            value = "sports";
        }else if (classify.equals(context.getResources().getString(R.string.umeng_home_soundtrack))){
            value = "soundtrack";
        }
        // Sent once per call whichever branch matched, always under home_channel, with value as
        // the label.
        MobclickAgent.onEvent(context, "home_channel", value);
    }

    /**
     * 我的广播
     */
    public void trackMyRadio(Context context){
        // A bare count; which radio was opened is not recorded.
        MobclickAgent.onEvent(context, "myradio");
    }

    /**
     * 进入频道
     */
    public void trackChannel(Context context){
        MobclickAgent.onEvent(context, "channel");
    }

    /**
     * 刷新频道
     */
    public void trackRefreshChannel(Context context){
        // Counts refreshes separately from trackChannel entries, so a refresh is not also counted
        // as an entry unless the caller fires both.
        MobclickAgent.onEvent(context, "refresh_channel");
    }

    /**
     * 不喜欢的内容请求数
     */
    public void trackDislike(Context context, String classify){
        // Passes classify through untranslated as the label, unlike trackHomeChannel, so the label
        // is whatever text the caller gives, localized or not.
        MobclickAgent.onEvent(context, "dislike",classify);
    }

    /**
     * 专辑收藏请求数
     */
    public void trackAlbumCollection(Context context, String label){
        // The collection methods from here down to trackAudioCollection differ only in their event
        // id; each forwards its second argument unchanged as the label.
        MobclickAgent.onEvent(context, "album_collection", label);
    }

    /**
     * 私人电台收藏请求数
     */
    public void trackPrivateRadioCollection(Context context, String label){
        MobclickAgent.onEvent(context, "privateRadio_collection", label);
    }

    /**
     * 私人节目收藏请求数
     */
    public void trackPrivateProgramCollection(Context context, String classify){
        MobclickAgent.onEvent(context, "privateProgram_collection", classify);
    }

    /**
     * FM电台收藏请求数
     */
    public void trackFmCollection(Context context,String classify){
        MobclickAgent.onEvent(context, "FM_collection", classify);
    }

    /**
     * 音频收藏请求数
     */
    public void trackAudioCollection(Context context,String classify){
        MobclickAgent.onEvent(context, "audio_collection", classify);
    }

    /**
     * 发现
     */
    public void trackDiscover(Context context){
        // Counts opens of the discover section with no label; the category chosen there is
        // reported by trackDiscoverType.
        MobclickAgent.onEvent(context, "discover");
    }

    /**
     * 私人电台
     */
    public void trackPrivateRadio(Context context){
        MobclickAgent.onEvent(context, "privateRadio");
    }

    /**
     * 节目列表请求数
     */
    public void trackProgramList(Context context,String classify){
        // Forwards classify as the label under program_list without checking or translating it.
        MobclickAgent.onEvent(context, "program_list",classify);
    }

    /**
     * 主播按照风格分类目录细分请求数
     */
    public void trackAnchorType(Context context,String type){
        // Maps a style name to one of seven English labels under the event anchor. Unlike
        // trackHomeChannel, a type that matches no branch sends nothing, and a null type throws
        // before any event is sent.
        if(type.equals(context.getResources().getString(R.string.umeng_discover_knowledge))){
            MobclickAgent.onEvent(context, "anchor", "knowledge");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_sweet))){
            MobclickAgent.onEvent(context, "anchor", "sweet");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_sunshine))){
            MobclickAgent.onEvent(context, "anchor", "sunshine");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_vicious))){
            MobclickAgent.onEvent(context, "anchor", "vicious");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_humor))){
            MobclickAgent.onEvent(context, "anchor", "humor");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_warm))){
            MobclickAgent.onEvent(context, "anchor", "warm");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_art))){
            MobclickAgent.onEvent(context, "anchor", "art");
        }
    }

    /**
     * 发现各分类直接点击进入请求数
     */
    public void trackDiscoverType(Context context,String type){
        // Works like trackAnchorType but uses the event type. It is the only category mapper here
        // with a topics branch, which reads umeng_discover_topics. Unmatched text sends no event.
        if(type.equals(context.getResources().getString(R.string.umeng_discover_news))){
            MobclickAgent.onEvent(context, "type", "news");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_music))){
            MobclickAgent.onEvent(context, "type", "music");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_show))){
            MobclickAgent.onEvent(context, "type", "show");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_emotion))){
            MobclickAgent.onEvent(context, "type", "emotion");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_novel))){
            MobclickAgent.onEvent(context, "type", "novel");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_entertainment))){
            MobclickAgent.onEvent(context, "type", "entertainment");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_talk))){
            MobclickAgent.onEvent(context, "type", "talk");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_health))){
            MobclickAgent.onEvent(context, "type", "health");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_lecture))){
            MobclickAgent.onEvent(context, "type", "lecture");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_history))){
            MobclickAgent.onEvent(context, "type", "history");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_philosophy))){
            MobclickAgent.onEvent(context, "type", "philosophy");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_TV))){
            MobclickAgent.onEvent(context, "type", "TV");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_travel))){
            MobclickAgent.onEvent(context, "type", "travel");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_joke))){
            MobclickAgent.onEvent(context, "type", "joke");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_service))){
            MobclickAgent.onEvent(context, "type", "service");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_child))){
            MobclickAgent.onEvent(context, "type", "child");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_religion))){
            MobclickAgent.onEvent(context, "type", "religion");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_storytelling))){
            MobclickAgent.onEvent(context, "type", "storytelling");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_education))){
            MobclickAgent.onEvent(context, "type", "education");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_opera))){
            MobclickAgent.onEvent(context, "type", "opera");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_business))){
            MobclickAgent.onEvent(context, "type", "business");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_technology))){
            MobclickAgent.onEvent(context, "type", "technology");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_sports))){
            MobclickAgent.onEvent(context, "type", "sports");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_soundtrack))){
            MobclickAgent.onEvent(context, "type", "soundtrack");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_topics))){
            MobclickAgent.onEvent(context, "type", "topics");
        }
    }

    /**
     * 播客细分分类目录请求数
     */
    public void trackPodcastType(Context context,String type){
        // Matches news, music and education against the shared discover strings, and every other
        // label against a _boke string. The podcast texts for emotion, philosophy, entertainment
        // and joke must therefore equal the _boke resources, not the plain ones, to be counted.
        // Unmatched types send nothing.
        if(type.equals(context.getResources().getString(R.string.umeng_discover_news))){
            MobclickAgent.onEvent(context, "podcast", "news");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_music))){
            MobclickAgent.onEvent(context, "podcast", "music");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_emotion_boke))){
            MobclickAgent.onEvent(context, "podcast", "emotion");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_philosophy_boke))){
            MobclickAgent.onEvent(context, "podcast", "philosophy");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_entertainment_boke))){
            MobclickAgent.onEvent(context, "podcast", "entertainment");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_education))){
            MobclickAgent.onEvent(context, "podcast", "education");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_live_boke))){
            MobclickAgent.onEvent(context, "podcast", "live");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_fresh_boke))){
            MobclickAgent.onEvent(context, "podcast", "fresh");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_healing_boke))){
            MobclickAgent.onEvent(context, "podcast", "healing");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_joke_boke))){
            MobclickAgent.onEvent(context, "podcast", "joke");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_gossip_boke))){
            MobclickAgent.onEvent(context, "podcast", "gossip");
        }
    }

    /**
     * 电台列表请求数
     */
    public void trackRadioList(Context context,String classify){
        // Forwards classify unchanged as the label under radio_list.
        MobclickAgent.onEvent(context, "radio_list", classify);
    }

    /**
     * 专题请求数
     */
    public void trackTopics(Context context,String topics){
        // The label is the topic text as given, so each distinct topic becomes its own label
        // value.
        MobclickAgent.onEvent(context, "topics",topics);
    }

    /**
     * 下载添加次数以及被下载的类型
     */
    public void trackDownloadAdd(Context context,String type){
        // One call counts one added download and records its type as the label. Whether the
        // download later starts, succeeds or fails is counted by the three methods below.
        MobclickAgent.onEvent(context, "download_add", type);
    }

    /**
     * 下载开始次数
     */
    public void trackDownloadStart(Context context){
        // download_start, download_success and download_fail are independent counters. Nothing
        // here links a start to its outcome; firing the matching result is left to the caller.
        MobclickAgent.onEvent(context, "download_start");
    }

    /**
     * 下载成功次数
     */
    public void trackDownloadSuccess(Context context){
        MobclickAgent.onEvent(context, "download_success");
    }

    /**
     * 下载失败次数
     */
    public void trackDownloadFail(Context context) {
        MobclickAgent.onEvent(context, "download_fail");
    }

    /**
     * 订阅添加次数
     */
    public void trackSubscriptionAdd(Context context, String type){
        // Forwards type as the label under subscription_add.
        MobclickAgent.onEvent(context,"subscription_add", type);
    }

    /**
     * 分享次数
     */
    public void trackShare(Context context,String classify) {
        // trackShare and trackRetransmission use separate ids, so the same classify label is
        // counted apart under each.
        MobclickAgent.onEvent(context, "share",classify);
    }

    /**
     * 转发次数
     */
    public void trackRetransmission(Context context,String classify) {
        MobclickAgent.onEvent(context, "retransmission",classify);
    }

    /**
     * 播放直播次数
     */
    public void trackPlayLive(Context context,String classify) {
        // Live and online plays are separate ids, so one play should go through only one of the
        // two methods to avoid being counted twice.
        MobclickAgent.onEvent(context, "play_live", classify);
    }

    /**
     * 在线播放次数
     */
    public void trackPlayOnline(Context context,String classify) {
        MobclickAgent.onEvent(context, "play_online",classify);
    }

    /**
     * 点击播放的时长
     */
    public void trackClickToPlayDuration(Context context, String label, long time) {
        // Carries a label as well as the time, unlike trackSecondStartDuration; time is forwarded
        // exactly as given.
        MobclickAgent.onEventDuration(context, "clickToPlay_duration", label, time);
    }

    /**
     * 播放音频的时长
     */
    public void trackPlayDuration(Context context, int duration) {
        // Unlike the two timing methods above, this passes its value through the int overload of
        // onEvent rather than through onEventDuration.
        MobclickAgent.onEvent(context, "play_duration", duration);
    }

    /**
     * 播放图标点击
     */
    public void trackPlayIcon(Context context) {
        // Counts taps on the play icon with no label, separately from the play events above.
        MobclickAgent.onEvent(context, "play_icon");
    }

    /**
     * 各个细分专辑分类目录点击进入详情请求数
     */
    public void trackAlbumInformation(Context context,String classfy) {
        // Also reached from trackProgramOrAlbumInformation with type_ labels. So album_information
        // carries labels given by callers, type_ labels, and the podcast_ labels from
        // trackPodcastInformation.
        MobclickAgent.onEvent(context, "album_information", classfy);
    }

    /**
     * 各个细分播客分类目录点击进入详情请求数
     */
    public void trackPodcastInformation(Context context,String classfy) {
        // Reuses the album_information id and marks podcasts only with a podcast_ prefix on the
        // label; for example, text equal to umeng_discover_live_boke sends podcast_live. The
        // resource choices match trackPodcastType branch for branch, and unmatched text sends
        // nothing.
        if (classfy.equals(context.getResources().getString(R.string.umeng_discover_news))){
            MobclickAgent.onEvent(context, "album_information", "podcast_news");
        }else if (classfy.equals(context.getResources().getString(R.string.umeng_discover_music))){
            MobclickAgent.onEvent(context, "album_information", "podcast_music");
        }else if (classfy.equals(context.getResources().getString(R.string.umeng_discover_emotion_boke))){
            MobclickAgent.onEvent(context, "album_information", "podcast_emotion");
        }else if (classfy.equals(context.getResources().getString(R.string.umeng_discover_philosophy_boke))){
            MobclickAgent.onEvent(context, "album_information", "podcast_philosophy");
        }else if (classfy.equals(context.getResources().getString(R.string.umeng_discover_entertainment_boke))){
            MobclickAgent.onEvent(context, "album_information", "podcast_entertainment");
        }else if (classfy.equals(context.getResources().getString(R.string.umeng_discover_education))){
            MobclickAgent.onEvent(context, "album_information", "podcast_education");
        }else if (classfy.equals(context.getResources().getString(R.string.umeng_discover_live_boke))){
            MobclickAgent.onEvent(context, "album_information", "podcast_live");
        }else if(classfy.equals(context.getResources().getString(R.string.umeng_discover_fresh_boke))){
            MobclickAgent.onEvent(context, "album_information", "podcast_fresh");
        }else if (classfy.equals(context.getResources().getString(R.string.umeng_discover_healing_boke))){
            MobclickAgent.onEvent(context, "album_information", "podcast_healing");
        }else if (classfy.equals(context.getResources().getString(R.string.umeng_discover_joke_boke))){
            MobclickAgent.onEvent(context, "album_information", "podcast_joke");
        }else if (classfy.equals(context.getResources().getString(R.string.umeng_discover_gossip_boke))){
            MobclickAgent.onEvent(context, "album_information", "podcast_gossip");
        }
    }

    /**
     * 各个细分分类目录点击进入详情请求数
     */
    public void trackTypeInformationByChannel(Context context, String type, int s_id){
        // Builds a type_ label from the matched category and passes it, with s_id, to
        // trackProgramOrAlbumInformation. The categories are those of trackHomeChannel except
        // recommend and radio, but read from the discover strings; there is no topics branch, so a
        // topics name sends nothing.
        if(type.equals(context.getResources().getString(R.string.umeng_discover_news))){
            trackProgramOrAlbumInformation(context,s_id,"type_news");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_music))){
            trackProgramOrAlbumInformation(context,s_id,"type_music");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_show))){
            trackProgramOrAlbumInformation(context,s_id,"type_show");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_emotion))){
            trackProgramOrAlbumInformation(context,s_id,"type_emotion");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_novel))){
            trackProgramOrAlbumInformation(context,s_id,"type_novel");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_entertainment))){
            trackProgramOrAlbumInformation(context,s_id,"type_entertainment");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_talk))){
            trackProgramOrAlbumInformation(context,s_id,"type_talk");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_health))){
            trackProgramOrAlbumInformation(context,s_id,"type_health");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_lecture))){
            trackProgramOrAlbumInformation(context,s_id,"type_lecture");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_history))){
            trackProgramOrAlbumInformation(context,s_id,"type_history");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_philosophy))){
            trackProgramOrAlbumInformation(context,s_id,"type_philosophy");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_TV))){
            trackProgramOrAlbumInformation(context,s_id,"type_TV");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_travel))){
            trackProgramOrAlbumInformation(context,s_id,"type_travel");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_joke))){
            trackProgramOrAlbumInformation(context,s_id,"type_joke");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_service))){
            trackProgramOrAlbumInformation(context,s_id,"type_service");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_child))){
            trackProgramOrAlbumInformation(context,s_id,"type_child");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_religion))){
            trackProgramOrAlbumInformation(context,s_id,"type_religion");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_storytelling))){
            trackProgramOrAlbumInformation(context,s_id,"type_storytelling");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_education))){
            trackProgramOrAlbumInformation(context,s_id,"type_education");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_opera))){
            trackProgramOrAlbumInformation(context,s_id,"type_opera");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_business))){
            trackProgramOrAlbumInformation(context,s_id,"type_business");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_technology))){
            trackProgramOrAlbumInformation(context,s_id,"type_technology");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_sports))){
            trackProgramOrAlbumInformation(context,s_id,"type_sports");
        }else if(type.equals(context.getResources().getString(R.string.umeng_discover_soundtrack))){
            trackProgramOrAlbumInformation(context,s_id,"type_soundtrack");
        }
    }

    /**
     * Only an s_id of exactly 1 selects the program event; every other value, including 0 and
     * negatives, goes to the album event. For example, type_music with s_id 1 becomes
     * program_information with the label type_music, and with s_id 2 it becomes album_information
     * with the same label.
     */
    private void trackProgramOrAlbumInformation(Context context,int s_id,String value){
        if(s_id==1){//节目详情
            trackProgramInformation(context,value);
        }else{//专辑详情
            trackAlbumInformation(context,value);
        }
    }

    /**
     * 各个细分节目分类目录点击进入详情请求数
     */
    public void trackProgramInformation(Context context,String classfy) {
        // Called directly by callers, or from the helper when s_id is 1 with a type_ label.
        MobclickAgent.onEvent(context, "program_information", classfy);
    }

    /**
     * 各个细分电台分类目录点击进入详情请求数
     */
    public void trackRadioInformation(Context context,String classfy) {
        // Forwards classfy unchanged under radio_information; no category matching is done.
        MobclickAgent.onEvent(context, "radio_information", classfy);
    }

    /**
     * 各个细分机构分类目录点击进入详情请求数
     */
    public void trackOrganizationInformation(Context context,String classfy) {
        // Forwards classfy unchanged under organization_information.
        MobclickAgent.onEvent(context, "organization_information", classfy);
    }

    /**
     * 进入个人主页的请求数
     */
    public void trackPersonalPage(Context context,String type){
        // Forwards type as the label under personal_page.
        MobclickAgent.onEvent(context, "personal_page", type);
    }

    /**
     * 私人电台列表请求数
     */
    public void trackPrivateRadioList(Context context,String label){
        // Forwards label unchanged under privateRadio_list; creating a new private radio is
        // counted by trackPrivateRadioAdd.
        MobclickAgent.onEvent(context, "privateRadio_list", label);
    }

    /**
     * 关注按钮点击请求数
     */
    public void trackAttentionClick(Context context,String type){
        // Forwards type as the label under attention_click.
        MobclickAgent.onEvent(context, "attention_click", type);
    }

    /**
     * 私信按钮点击请求数
     */
    public void trackLetterClick(Context context){
        // Counts taps with no label, so it does not record who was messaged.
        MobclickAgent.onEvent(context, "letter_click");
    }

    /**
     * 新建私人电台
     */
    public void trackPrivateRadioAdd(Context context) {
        // Counts creations of a private radio with no label.
        MobclickAgent.onEvent(context, "privateRadio_add");
    }

    /**
     * 搜索点击的分类计数
     */
    public void trackSearchClick(Context context, String classfy){
        // Records which search category was tapped as the label under search_click.
        MobclickAgent.onEvent(context, "search_click", classfy);
    }

    /**
     * 搜索有结果的关键词计数
     */
    public void trackSearchResult(Context context, String key){
        // Records the keyword itself as the label, while search_noResult below has no label.
        // Keywords that give results are counted one by one; those that give none are counted only
        // as a total.
        MobclickAgent.onEvent(context, "search_result", key);
    }

    /**
     * 搜索无结果次数
     */
    public void trackSearchNoResult(Context context){
        // A bare count; the keyword that found nothing is not recorded.
        MobclickAgent.onEvent(context, "search_noResult");
    }

    /**
     * 推广统计
     */
    public void trackPromotion(Context context, String name){
        // Forwards name as the label under promotion.
        MobclickAgent.onEvent(context, "promotion", name);
    }

    /**
     * 推送启动次数
     */
    public void trackStartPush(Context context){
        // Counts launches that came from a push, separately from the plain start count in
        // trackStart.
        MobclickAgent.onEvent(context, "start_push");
    }

    /**
     * 推送消息产生播放
     */
    public void trackPushPlay(Context context, String key){
        // push_play and push_noplay are separate ids that take the same kind of key label, so the
        // two counts can be compared for a given key. Deciding which one applies is left to the
        // caller.
        MobclickAgent.onEvent(context, "push_play", key);
    }

    /**
     * 推送消息未产生播放
     */
    public void trackPushNoPlay(Context context, String key){
        // Called instead of trackPushPlay when the push led to no play; sends the same key under
        // push_noplay.
        MobclickAgent.onEvent(context, "push_noplay", key);
    }

    /**
     * 二级页面请求数
     */
    public void trackSubChannel(Context context,String label){
        // Forwards label unchanged under subChannel.
        MobclickAgent.onEvent(context, "subChannel", label);
    }
}
