/*
 * Serializable, Gson-mapped entry with a type string, a name and an id, and no logic.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

// 主播频道列表实体类
public class ZhuboItem implements Serializable {
	private static final long	serialVersionUID	= -5279534575702579394L;
	@Expose
	public String				type;
	@Expose
	public String				name;
	@Expose
	public int					id;


}
