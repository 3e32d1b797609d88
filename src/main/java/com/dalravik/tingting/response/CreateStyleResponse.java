/*
 * Maps the reply to creating a style: the tag_id identifier and an is_new flag.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class CreateStyleResponse extends BaseResponse {

	@Expose
	public CreateStyle data;

	public class CreateStyle {
		@Expose
		public int tag_id;
		@Expose
		public boolean is_new;
	}
}
