/*
 * Sends a single radio id, given at construction, as an exposed field.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class InstitutionFrequencyRequest   extends BaseRequest {
	
	public InstitutionFrequencyRequest(int radio_id){
		this.radio_id = radio_id;
	}

	@Expose
    public int radio_id;
}
