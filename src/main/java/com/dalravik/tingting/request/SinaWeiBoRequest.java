/*
 * Holds one weibo_token string, stored unchanged by the constructor.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class SinaWeiBoRequest extends BaseRequest{
	@Expose public String weibo_token;
	public SinaWeiBoRequest(String weibo_token) {
		this.weibo_token=weibo_token;
	}


}
