/*
 * Fetches an institution's anchor list by handing one InstitutionAnchorRequest to
 * ProcessUtils.request at INSTITUTION_ANCHOR_URL and casting the reply to
 * InstitutionAnchorResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.InstitutionAnchorRequest;
import com.dalravik.tingting.response.InstitutionAnchorResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 机构主播列表
 * 
 *
 */
public class InstitutionAnchorTask extends BaseTask {

	public InstitutionAnchorTask(Context context) {
		super(context);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return fetchInstitutionAnchor((InstitutionAnchorRequest[]) params);
	}

	protected InstitutionAnchorResponse fetchInstitutionAnchor(InstitutionAnchorRequest... params) throws Throwable {
		String url = ApiUrls.INSTITUTION_ANCHOR_URL;
		// Only the first request is used; an empty argument list throws
		// ArrayIndexOutOfBoundsException.
		return (InstitutionAnchorResponse) ProcessUtils.request(url, params[0], InstitutionAnchorResponse.class);
	}

}
