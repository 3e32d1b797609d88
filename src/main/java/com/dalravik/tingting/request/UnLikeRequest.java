/*
 * Holds the kind of item to unlike, its id and a tags string, all set by the single constructor.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class UnLikeRequest extends BaseRequest {
	// audio,album,fm_program,video
	@Expose public String type;
	@Expose public int type_id;
	// 没有为空
	@Expose public String tags;
	public UnLikeRequest(String type,int type_id,String tags){
		this.type=type;
		this.type_id=type_id;
		this.tags=tags;
	}
}
