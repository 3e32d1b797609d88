/*
 * Carries a single message_acl value on top of the base request fields.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class AttetionPersonRequest extends BaseRequest {
	@Expose
	public int message_acl;

	public AttetionPersonRequest(int message_acl) {
		super();
		this.message_acl = message_acl;
	}
	
	
}
