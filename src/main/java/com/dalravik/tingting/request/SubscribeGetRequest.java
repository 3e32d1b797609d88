/*
 * Holds one album_id_list string, taken unchanged from the constructor's id_list.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class SubscribeGetRequest extends BaseRequest{
	
	public SubscribeGetRequest(String id_list){
		this.album_id_list=id_list;
	}
	@Expose public String album_id_list;
}
