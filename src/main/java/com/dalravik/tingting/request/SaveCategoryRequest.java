/*
 * Holds one setting string, passed through unchanged by the constructor.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class SaveCategoryRequest extends BaseRequest{
	@Expose
	public String setting;
	public SaveCategoryRequest(String setting) {
		this.setting=setting;
	}

}
