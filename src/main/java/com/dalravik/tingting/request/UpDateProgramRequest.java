/*
 * Carries a programme to create or edit: its id, name, intro, content class, tag id list, cover
 * and acl, all copied in by one constructor.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

/**
 * 
 * @Brief: 建专辑和修改专辑
 */
public class UpDateProgramRequest extends BaseRequest {

	@Expose public int fm_programme_id;
	@Expose public String programme_name;
	@Expose public String programme_intro;
	@Expose public int content_class_id;
	@Expose public String tag_id_list;
	@Expose public String cover;
	@Expose public int acl;
	/**
	 * Copies each argument into the field of the same name with no checks, so null strings stay
	 * null.
	 */
	public UpDateProgramRequest (int fm_programme_id, String programme_name, String programme_intro, 
			int content_class_id, String tag_id_list, String cover, int acl){
		this.fm_programme_id=fm_programme_id;
		this.programme_name=programme_name;
		this.programme_intro=programme_intro;
		this.content_class_id=content_class_id;
		this.tag_id_list=tag_id_list;
		this.cover=cover;
		this.acl=acl;
	}
}
