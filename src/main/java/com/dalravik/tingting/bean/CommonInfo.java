/*
 * Generic id and name pair, read from JSON through @Expose.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

public class CommonInfo {
	@Expose
	public int id;
	@Expose
	public String name;
}
