/*
 * Sends one frequency id, taken from the constructor, under the field name fm_id.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class DetialRadioFrequencyRequest extends BaseRequest {

	public DetialRadioFrequencyRequest(int frequency_id)
	{
		this.fm_id = frequency_id;
	}
	
	@Expose
    public int fm_id;
}
