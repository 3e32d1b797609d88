/*
 * Serializable post item with ids, a type, a name and a list of tags, all read from JSON through
 * @Expose.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 帖子
 */
public class BokeItem implements Serializable {
	/**
	 * Fixed version id keeps serialized items readable across compatible changes.
	 */
	private static final long serialVersionUID = 2413079959662073397L;

	/* 博客id */
	@Expose public int album_id;
	/* 专辑id */
	@Expose public int program_id;
	/* 博客类型名称 */
	@Expose public String type;
	/* 博客Item类型 */
	@Expose public int album_type;
	/*标签对象*/
	@Expose public ArrayList<BokeItemTags> tags;

	@Expose public String name;
	
	@Expose public int id;
	
	/**
	 * Static and Serializable, so the tags list serializes together with its enclosing item.
	 */
	public static class BokeItemTags implements Serializable {
		
		private static final long serialVersionUID = -8329815183151635953L;
		/*标签id*/
		@Expose public int id;
		/*标签id对应的名称*/
		@Expose public String name;		
	}
}
