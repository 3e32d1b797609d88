/*
 * Describes one program's detail data (ids, station info, intro, cover, anchors, counters and
 * schedule) in private Gson @Expose fields, each with a getter and setter. A no-arg constructor is
 * there for Gson to create instances, and a fifteen-argument one lets code build a bean by hand.
 * Nested beans and lists are held by reference, so callers that get them through a getter share
 * the same objects.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ProgramBean {
    @Expose
    private int program_id;
    @Expose
    private int album_id;
    @Expose
    private int fm_id;
    /**
     * A nested station record, built by Gson from a JSON object and left null if the key is
     * absent.
     */
    @Expose
    private InstitutionFrequencyBean fm_info;
    @Expose
    private String intro;
    @Expose
    private String name;
    @Expose
    private String covers_url;
    /**
     * Getters and setters hand over this list and tags_list themselves, not copies, so changes
     * made through either side show up in this bean.
     */
    @Expose
    private ArrayList<AnchorBean> anchors_info_list;
    @Expose
    private int broadcast_time_count;
    @Expose
    private String content_class_name;
    @Expose
    private int count_program_vod;
    @Expose
    private int fans_num;
    /**
     * A boolean, read with getIs_subscribe rather than an is-prefixed getter; Gson expects a JSON
     * true/false here.
     */
    @Expose
    private boolean is_subscribe;
    @Expose
    private int msg_num;
    /**
     * A nested object that Gson builds from a JSON object under this key.
     */
    @Expose
    private BroadcastBean broadcast_time;
    @Expose
    private String cover_base_url;

    /**
     * An int flag, not a boolean, so Gson expects a JSON number here.
     */
    @Expose
    private int if_can_download;

    @Expose
    private int comment_num;

    @Expose
    private int vod_num;

    @Expose
    private int play_times;

    @Expose
    private int subscribe_times;

    @Expose
    private ArrayList<String> tags_list;

    /**
     * Unlike the other fields, this one has package access, so classes in
     * com.dalravik.tingting.bean can read it without the getter.
     */
    @Expose
    String recommendation;


    public String getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public ArrayList<String> getTags_list() {
        return tags_list;
    }

    public void setTags_list(ArrayList<String> tags_list) {
        this.tags_list = tags_list;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setIf_can_download(int if_can_download) {
        this.if_can_download = if_can_download;
    }

    public int getIf_can_download() {
        return if_can_download;
    }

    public int getSubscribe_times() {
        return subscribe_times;
    }

    public void setSubscribe_times(int subscribe_times) {
        this.subscribe_times = subscribe_times;
    }

    public int getPlay_times() {
        return play_times;
    }

    public void setPlay_times(int play_times) {
        this.play_times = play_times;
    }

    public int getVod_num() {
        return vod_num;
    }

    public void setVod_num(int vod_num) {
        this.vod_num = vod_num;
    }

    public int getProgram_id() {
        return program_id;
    }

    public void setProgram_id(int program_id) {
        this.program_id = program_id;
    }

    public int getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public int getFm_id() {
        return fm_id;
    }

    public void setFm_id(int fm_id) {
        this.fm_id = fm_id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCovers_url() {
        return covers_url;
    }

    public void setCovers_url(String covers_url) {
        this.covers_url = covers_url;
    }

    public ArrayList<AnchorBean> getAnchors_info_list() {
        return anchors_info_list;
    }

    public void setAnchors_info_list(ArrayList<AnchorBean> anchors_info_list) {
        this.anchors_info_list = anchors_info_list;
    }

    public int getBroadcast_time_count() {
        return broadcast_time_count;
    }

    public void setBroadcast_time_count(int broadcast_time_count) {
        this.broadcast_time_count = broadcast_time_count;
    }

    public String getContent_class_name() {
        return content_class_name;
    }

    public void setContent_class_name(String content_class_name) {
        this.content_class_name = content_class_name;
    }

    public int getCount_program_vod() {
        return count_program_vod;
    }

    public void setCount_program_vod(int count_program_vod) {
        this.count_program_vod = count_program_vod;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public boolean getIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(boolean is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public int getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(int msg_num) {
        this.msg_num = msg_num;
    }

    public BroadcastBean getBroadcast_time() {
        return broadcast_time;
    }

    public void setBroadcast_time(BroadcastBean broadcast_time) {
        this.broadcast_time = broadcast_time;
    }

    public String getCover_base_url() {
        return cover_base_url;
    }

    public void setCover_base_url(String cover_base_url) {
        this.cover_base_url = cover_base_url;
    }

    /**
     * Takes the first fifteen fields in declaration order. cover_base_url, if_can_download,
     * comment_num, vod_num, play_times, subscribe_times, tags_list and recommendation are left at
     * 0 or null and must be set through their setters afterwards.
     */
    public ProgramBean(int program_id, int album_id, int fm_id,
                       InstitutionFrequencyBean fm_info, String intro, String name,
                       String covers_url, ArrayList<AnchorBean> anchors_info_list,
                       int broadcast_time_count, String content_class_name,
                       int count_program_vod, int fans_num, boolean is_subscribe,
                       int msg_num, BroadcastBean broadcast_time) {
        super();
        this.program_id = program_id;
        this.album_id = album_id;
        this.fm_id = fm_id;
        this.fm_info = fm_info;
        this.intro = intro;
        this.name = name;
        this.covers_url = covers_url;
        // Stores the caller's list as is, so the caller and this bean share it.
        this.anchors_info_list = anchors_info_list;
        this.broadcast_time_count = broadcast_time_count;
        this.content_class_name = content_class_name;
        this.count_program_vod = count_program_vod;
        this.fans_num = fans_num;
        this.is_subscribe = is_subscribe;
        this.msg_num = msg_num;
        this.broadcast_time = broadcast_time;
    }

    /**
     * Returns the nested object itself, so edits made through it change this bean.
     */
    public InstitutionFrequencyBean getFm_info() {
        return fm_info;
    }

    public void setFm_info(InstitutionFrequencyBean fm_info) {
        this.fm_info = fm_info;
    }

    /**
     * Leaves every field at its default (0, false or null) until Gson or the setters fill it.
     */
    public ProgramBean() {
        super();
    }

    @Override
    public String toString() {
        // Writes strings unquoted, so a null field shows as the text null and an empty one as
        // nothing after the equals sign.
        return "ProgramBean [program_id=" + program_id + ", album_id="
                + album_id + ", fm_id=" + fm_id + ", fm_info=" + fm_info
                + ", intro=" + intro + ", name=" + name + ", covers_url="
                + covers_url + ", anchor_info_list=" + anchors_info_list
                + ", broadcast_time_count=" + broadcast_time_count
                + ", content_class_name=" + content_class_name
                + ", count_program_vod=" + count_program_vod + ", fans_num="
                + fans_num + ", is_subscribe=" + is_subscribe + ", msg_num="
                + msg_num + ", broadcast_time=" + broadcast_time + "]";
    }
}
