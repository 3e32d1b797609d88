package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A style tag of a private radio or programme (an element of tags_list).
 */
public class PrivateRadioTag implements Serializable {
	private static final long serialVersionUID = 4417952806153926704L;
	@Expose
	public int tag_id;
	@Expose
	public String tag_name;

	public int getTag_id() {
		return tag_id;
	}

	public void setTag_id(int tag_id) {
		this.tag_id = tag_id;
	}

	public String getTag_name() {
		return tag_name;
	}

	public void setTag_name(String tag_name) {
		this.tag_name = tag_name;
	}
}
