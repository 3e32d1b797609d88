/*
 * Fetches an institution station's schedule by handing one InstitutionFrequencyRequest to
 * ProcessUtils.request at INSTITUTION_DETAIL_URL and casting the reply to
 * InstitutionDetailResponse.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.InstitutionFrequencyRequest;
import com.dalravik.tingting.response.InstitutionDetailResponse;
import com.dalravik.tingting.util.ProcessUtils;

/**
 * 机构电台排期
 * 
 *
 */
public class InstitutionDetailTask extends BaseTask {

	public InstitutionDetailTask(Context context) {
		super(context);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return fetchInstitutionDetail((InstitutionFrequencyRequest[]) params);
	}

	protected InstitutionDetailResponse fetchInstitutionDetail(InstitutionFrequencyRequest... params) throws Throwable {
		String url = ApiUrls.INSTITUTION_DETAIL_URL;
		// Only params[0] is sent; with no arguments this throws ArrayIndexOutOfBoundsException.
		return (InstitutionDetailResponse) ProcessUtils.request(url, params[0], InstitutionDetailResponse.class);
	}
}
