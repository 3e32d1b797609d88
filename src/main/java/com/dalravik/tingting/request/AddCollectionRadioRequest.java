/*
 * Holds the parameters of a radio collection request: name, stream url, intro, country, language,
 * content class and frequency. The @Expose marks let a Gson instance that requires that annotation
 * include these fields along with the ones inherited from BaseRequest.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class AddCollectionRadioRequest extends BaseRequest {
	@Expose
	public int rec_id;
	
	@Expose
	public String name;
	
	@Expose
	public String url;

	/** 介绍 */
	@Expose
	public String intro;
	
	@Expose
	public int country_id;
	
	@Expose
	public int lang_id;
	
	@Expose
	public int content_class_id;
	
	@Expose
	public String frequency;
	
	
	
	/**
	 * Sets all eight values, including rec_id; super() first fills the shared session, client and
	 * version fields.
	 */
	public AddCollectionRadioRequest(int rec_id, String name, String url,
			String intro, int country_id, int lang_id, int content_class_id,
			String frequency) {
		super();
		this.rec_id = rec_id;
		this.name = name;
		this.url = url;
		this.intro = intro;
		this.country_id = country_id;
		this.lang_id = lang_id;
		this.content_class_id = content_class_id;
		this.frequency = frequency;
	}



	/**
	 * Same as the eight-argument constructor, except that rec_id stays at its default of 0.
	 */
	public AddCollectionRadioRequest(String name, String url,
			String intro, int country_id, int lang_id, int content_class_id,
			String frequency) {
		super();
		this.name = name;
		this.url = url;
		this.intro = intro;
		this.country_id = country_id;
		this.lang_id = lang_id;
		this.content_class_id = content_class_id;
		this.frequency = frequency;
	}



	
}
