/*
 * Sends a channel id, accepted types and is_firsttime. The field initializers supply channel_id -1
 * and accept_types "album,vod,special,fm".
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class HomeRequest extends BaseRequest {
    /**
     * Sets only is_firsttime, so the initializer values of channel_id and accept_types are the
     * ones sent.
     */
    public HomeRequest(int isFirstTime)
    {
    	this.is_firsttime = isFirstTime;
    }
	public HomeRequest(int channel_id, int isFirstTime, String accept_types) {
		this.channel_id = channel_id;
		this.is_firsttime = isFirstTime;
		this.accept_types = accept_types;
	}
	
	@Expose
	public int channel_id = -1;
	
	@Expose
	public String accept_types = "album,vod,special,fm";
	
	@Expose
	public int is_firsttime;
}
