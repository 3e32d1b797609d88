/*
 * Maps the reply to posting a comment: the speech_id and comment_id identifiers and ctime, an
 * integer time value.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

public class CommentResponse extends BaseResponse{

	@Expose
	public CommentN data;

	public class CommentN{
		@Expose
		public int speech_id;
		
		@Expose
		public int comment_id;
		
		@Expose
		public int ctime;
	}
}
