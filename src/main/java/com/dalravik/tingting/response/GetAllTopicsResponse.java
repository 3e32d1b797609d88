/*
 * Maps a topic list reply: a list of Topic entries and an integer last_time value returned
 * alongside them.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.Topic;
import com.google.gson.annotations.Expose;

import java.util.List;

public class GetAllTopicsResponse extends BaseResponse {

	public class RecommTopicResult {
		@Expose
		public int last_time;
		@Expose
		public List<Topic> list;
	}

	@Expose
	public RecommTopicResult data;

}
