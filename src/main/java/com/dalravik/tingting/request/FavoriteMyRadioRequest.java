/*
 * Sends a list of radio ids as one string in fm_id_list.
 */
package com.dalravik.tingting.request;

public class FavoriteMyRadioRequest  extends BaseRequest{
	
	public FavoriteMyRadioRequest(String ids)
	{
		this.fm_id_list = ids;
	}
	
	@com.google.gson.annotations.Expose
	public String fm_id_list;

}
