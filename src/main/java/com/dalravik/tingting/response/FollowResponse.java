/*
 * Maps a follow reply: is_follow and is_fans integers, held in a Serializable class with a fixed
 * serialVersionUID.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class FollowResponse extends BaseResponse {

	public class FollowResultInfo implements Serializable {
		private static final long serialVersionUID = -5730015094580252295L;
		@Expose
		public int is_follow;
		@Expose
		public int is_fans;
	}

	@Expose
	public FollowResultInfo data;
}
