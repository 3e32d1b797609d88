/*
 * Gson-mapped reply wrapping a single list of Topic beans under the data object's list key.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.Topic;
import com.google.gson.annotations.Expose;

import java.util.List;

public class GetRecommTopicsResponse extends BaseResponse {
	@Expose
	public RecommTopicResult data;
	
	public class RecommTopicResult {
		@Expose
		public List<Topic> list;
	}
}
