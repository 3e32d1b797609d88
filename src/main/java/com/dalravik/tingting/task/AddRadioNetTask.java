/*
 * Hands one AddRadioNetRequest to ProcessUtils.request and returns the reply as an
 * AddRadioNetResponse. The endpoint is not a fixed constant: it is the url given to the
 * constructor.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.request.AddRadioNetRequest;
import com.dalravik.tingting.response.AddRadioNetResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class AddRadioNetTask extends BaseTask {
	
	private String url;

	public AddRadioNetTask(Context context, String url) {
		super(context);
		this.url = url;
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		// Only works when the task is run with an AddRadioNetRequest array; any other array type
		// throws ClassCastException here.
		return fetchAddRadioNet((AddRadioNetRequest[]) params);
	}

	protected AddRadioNetResponse fetchAddRadioNet(AddRadioNetRequest... params) throws Throwable {
		// Only params[0] is used, so an empty argument list throws ArrayIndexOutOfBoundsException
		// and any extra requests are ignored.
		return (AddRadioNetResponse) ProcessUtils.request(url, params[0], AddRadioNetResponse.class);
	}
}
