/*
 * Carries one anchor's id, name, user ID, fan count and avatar URL as parsed by Gson, with plain
 * getters and setters and no validation.
 */
package com.dalravik.tingting.bean.playentity;

import com.google.gson.annotations.Expose;

public class AnchorInfo {

    @Expose
    private int anchor_id; // 主播id
    @Expose
    private String anchor_name; // 主播名称
    @Expose
    private int userid; // 主播用户ID
    /**
     * Stored as an int, so a missing count leaves it at 0 and cannot be told apart from a real
     * count of zero fans.
     */
    @Expose
    private int fans;
    @Expose
    private String face_url; // 主播头像

    public int getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(int anchor_id) {
        this.anchor_id = anchor_id;
    }

    public String getAnchor_name() {
        return anchor_name;
    }

    public void setAnchor_name(String anchor_name) {
        this.anchor_name = anchor_name;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public String getFace_url() {
        return face_url;
    }

    public void setFace_url(String face_url) {
        this.face_url = face_url;
    }

}
