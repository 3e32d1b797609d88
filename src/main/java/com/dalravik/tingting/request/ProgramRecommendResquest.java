/*
 * Adds no fields; the empty constructor leaves only the state inherited from BaseRequest.
 */
package com.dalravik.tingting.request;

public class ProgramRecommendResquest extends BaseRequest {

	public ProgramRecommendResquest(){
		
	}
}
