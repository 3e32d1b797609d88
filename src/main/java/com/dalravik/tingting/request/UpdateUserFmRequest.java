/*
 * Carries the settings for creating or editing a user FM album: id, name, content class, cover,
 * access level, intro and tag list.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

/**
 * 
 * @Brief 建专辑和修改专辑
 */
public class UpdateUserFmRequest extends BaseRequest {

	@Expose public int user_fm_id;	// 专辑ID， 未创建专辑时，ID=0
	@Expose public String fm_name;			// Fm的名称
	@Expose public int content_class_id;	// 内容分类ID
	@Expose public String cover;			// 封面图
	@Expose public int acl;					// 访问控制 1:公开 2: 私有 3:仅好友可见
	@Expose public String intro;			// 专辑简介
	@Expose public String tag_id_list;		// 标签ID列表以‘，’隔开如 1,2

	/**
	 * Stores every argument as given, with no range check on acl and no format check on
	 * tag_id_list.
	 */
	public UpdateUserFmRequest(int user_fm_id, String fm_name,
			int content_class_id, String cover, int acl, String intro,
			String tag_id_list) {
		this.user_fm_id = user_fm_id;
		this.fm_name = fm_name;
		this.content_class_id = content_class_id;
		this.cover = cover;
		this.acl = acl;
		this.intro = intro;
		this.tag_id_list = tag_id_list;
	}
}
