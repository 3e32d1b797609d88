/*
 * Reply holding a ForwardContent list that is created empty at construction and has no @Expose
 * mark.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.ForwardContent;

import java.util.ArrayList;

public class GetUserForwardListReponse extends BaseResponse{

	public ArrayList<ForwardContent> forwardMaps = new ArrayList<ForwardContent>();
	

}
