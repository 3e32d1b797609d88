/*
 * A followed user or account, shown through the FansItemBaseInfo getters, with its id, name and
 * type kept in public fields.
 */
package com.dalravik.tingting.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

public class FollowItemInfo extends FansItemBaseInfo {

    @Expose
    public int id;

    @Expose
    public String name;

    @Expose
    public String type;

    @Expose
    public String covers_url;

    @Override
    public String getTitle() {
        return name;
    }

    /**
     * Falls back to covers_url when the inherited face_url is null or has zero length.
     */
    @Override
    public String getFace_url() {
        return TextUtils.isEmpty(face_url) ? covers_url : face_url;
    }

    @Override
    public int getUserId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }
}
