/*
 * Anchor name and ids, read from JSON through public @Expose fields.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class AnchorsList {
	@Expose
	public String anchor_name;
	@Expose
	public int anchor_id;
	@Expose
	public int userid;
}
