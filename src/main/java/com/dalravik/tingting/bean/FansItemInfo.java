/*
 * Fan entry with user id, nickname and gender; the nickname serves as title and userid as user id.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class FansItemInfo extends FansItemBaseInfo {

    @Expose
    public int userid;
    @Expose
    protected String nickname;
    @Expose
    public int gender;
    @Override
    public String getTitle(){
        return nickname;
    }
    @Override
    public int getUserId(){
    	return userid;
    }
}
