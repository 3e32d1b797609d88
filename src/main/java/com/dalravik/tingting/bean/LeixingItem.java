/*
 * Describes one typed list item with ids, a name, album and program data, a flag and a list of
 * tags, read from JSON through @Expose. It implements Serializable so the whole item can pass
 * through Java serialization. Its nested tag class does too, because the tags list is written
 * along with the item.
 */
package com.dalravik.tingting.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

public class LeixingItem implements Serializable {

	
	/**
	 * A fixed version id keeps previously serialized items readable after recompiling, as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = -7193022639113389438L;

	@Expose
	public int id;
	@Expose
	public String name;
	@Expose
	public int album_id;
	@Expose
	public int album_type;
	@Expose
	public int program_id;
	@Expose
	public int is_special;
	@Expose
	public ArrayList<LeixingIemTags> tags;
	@Expose
	public String type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getAlbum_id() {
		return album_id;
	}

	public void setAlbum_id(int album_id) {
		this.album_id = album_id;
	}

	public int getAlbum_type() {
		return album_type;
	}

	public void setAlbum_type(int album_type) {
		this.album_type = album_type;
	}

	public int getProgram_id() {
		return program_id;
	}

	public void setProgram_id(int program_id) {
		this.program_id = program_id;
	}

	public int getIs_special() {
		return is_special;
	}

	public void setIs_special(int is_special) {
		this.is_special = is_special;
	}

	public ArrayList<LeixingIemTags> getTags() {
		return tags;
	}

	public void setTags(ArrayList<LeixingIemTags> tags) {
		this.tags = tags;
	}

	/**
	 * Returns a new tag with default values on each call; it neither reads from nor adds to tags.
	 */
	public LeixingIemTags getLeixingIemTags() {

		return new LeixingIemTags();
	}

	public static class LeixingIemTags implements Serializable {


		private static final long serialVersionUID = -4726459228977393500L;

		@Expose
		public int id;
		@Expose
		public String name;
		@Expose
		public int album_id;
		@Expose
		public int album_type;
		@Expose
		public int program_id;
	}
}
