/*
 * Holds three AnchorInfo lists that Gson fills from the vod, program and album anchor arrays; a
 * list stays null when its key is absent.
 */
package com.dalravik.tingting.bean.playentity;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 播放相关主播列表实体
 * 
 * @ClassName: AnchorEntity
 */
public class AnchorEntity {

    @Expose
    public List<AnchorInfo> vod_anchors_list;

    @Expose
    public List<AnchorInfo> program_anchors_list;

    @Expose
    public List<AnchorInfo> album_anchors_list;
}
