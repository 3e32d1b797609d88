/*
 * Describes a new programme for Gson serialization. The two-argument constructor sets only
 * user_fm_id and programme_name, so the intro, tag list, cover and audio list stay null and
 * content_class_id and acl stay 0. The eight-argument constructor fills every field.
 */
package com.dalravik.tingting.request;

public class CreateProgramRequest extends  BaseRequest{

	public CreateProgramRequest(int user_fm_id, String programme_name)
	{
		this.user_fm_id = user_fm_id;
		this.programme_name = programme_name;
	}
	@com.google.gson.annotations.Expose
	public int user_fm_id;

	@com.google.gson.annotations.Expose
	public String programme_name;

	@com.google.gson.annotations.Expose
	public String programme_intro;

	@com.google.gson.annotations.Expose
	public int content_class_id;

	@com.google.gson.annotations.Expose
	public String tag_id_list;
	
	@com.google.gson.annotations.Expose
	public String cover;
			
	@com.google.gson.annotations.Expose
	public int acl;
	
	@com.google.gson.annotations.Expose
	public String audio_id_list;
	
	/**
	 * name, intro, classid and tag go into programme_name, programme_intro, content_class_id and
	 * tag_id_list; the other arguments keep their names.
	 */
	public CreateProgramRequest(int user_fm_id, String name, String intro,
			int classid, String tag, String cover, int acl, String audio_id_list)
	{
		this.user_fm_id = user_fm_id;
		this.programme_name = name;
		this.programme_intro = intro;
		this.content_class_id = classid;
		this.tag_id_list = tag;
		this.cover = cover;
		this.acl = acl;
		this.audio_id_list = audio_id_list;
	}
	
	
	

}
