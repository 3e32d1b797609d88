package com.dalravik.tingting.request;

/**
 * Gets the comment list. Built empty and filled through setters.
 */
public class GetCommentListRequest extends BaseRequest {

	@com.google.gson.annotations.Expose
	public int page;

	@com.google.gson.annotations.Expose
	public int obj_id;

	@com.google.gson.annotations.Expose
	public int obj_type;

	@com.google.gson.annotations.Expose
	public int type;

	/**
	 * The reply user id of a reply thread; stays null when not set.
	 */
	@com.google.gson.annotations.Expose
	public String subject;

	public GetCommentListRequest() {
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setObj_id(int obj_id) {
		this.obj_id = obj_id;
	}

	public void setObj_type(int obj_type) {
		this.obj_type = obj_type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
