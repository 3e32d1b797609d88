/*
 * Describes a private radio to create through exposed fields for name, content class, cover, acl,
 * intro, audio and tag id lists, and fm_type.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class PrivateRadioAddRadioRequest extends BaseRequest {

    /**
     * Argument order differs from field order: fm_name, content_class_id, cover, acl, intro,
     * audio_id_list, tag_id_list, fm_type.
     */
    public PrivateRadioAddRadioRequest(String fm_name, int content_class_id, String cover,
                                       int acl, String intro, String audio_id_list, String tag_id_list, int fm_type) {

        this.fm_name = fm_name;
        this.content_class_id = content_class_id;
        this.cover = cover;
        this.acl = acl;
        this.intro = intro;
        this.audio_id_list = audio_id_list;
        this.tag_id_list = tag_id_list;
        this.fm_type = fm_type;
    }

    /**
     * Sets only fm_name; the int fields stay 0 and the other strings stay null.
     */
    public PrivateRadioAddRadioRequest(String fm_name) {
        this.fm_name = fm_name;

    }
	@Expose public String cover;
	@Expose public String intro;
	@Expose public int fm_type;
	@Expose public int acl;
	@Expose public String fm_name;
	@Expose public String tag_id_list;
	@Expose public int content_class_id;
	@Expose public String audio_id_list;
}
