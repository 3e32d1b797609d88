/*
 * Base fan-list entry with avatar URL, follow flags and fan count; subclasses supply the title and
 * user id.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class FansItemBaseInfo {

    @Expose
    protected String face_url;
    @Expose
    protected int follow_ta;
    @Expose
    protected int follow_me;
    @Expose
    protected int fans_total;
    
    
    /**
     * Returns an empty string here, and getUserId returns 0, unless a subclass overrides them.
     */
    public String getTitle(){
    	return "";
    }

    public String getType(){
    	return "";
    }
    
    public String getFace_url() {
        return face_url;
    }
    public int getFollow_ta() {
        return follow_ta;
    }
    public void setFollow_ta(int follow_ta) {
        this.follow_ta = follow_ta;
    }
    public void setFollow_me(int follow_me) {
        this.follow_me = follow_me;
    }
    public int getFollow_me() {
        return follow_me;
    }
    
    public void setFans_total(int fans_total) {
        this.fans_total = fans_total;
    }
    public int getFans_total() {
        return fans_total;
    }
    
    /**
     * Returns 0 when both flags are 1, 1 when exactly one is, else 2; e.g. follow_me=1,
     * follow_ta=0 gives 1. Any value other than 1 counts as unset.
     */
    public int getFollowStatus(){
    	if(follow_me == 1 && follow_ta == 1){
    		return 0;
    	}
    	if(follow_me == 1 || follow_ta == 1){
    		return 1;
    	}
    	return 2;
    }
    
    public int getUserId(){
    	return 0;
    }
    
}
