/*
 * Loads adverts by reading the raw ADVERT reply text and parsing it here. The reply's data object
 * is checked for slots "1" to "4" in that order. Each slot that is present becomes an AdvertBase
 * through JsonUtils.parseAdvert, and each non-null result is appended to one AdvertResponse, which
 * onSuccess hands to the typed hook.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.AdvertResponse;
import com.dalravik.tingting.util.JsonUtils;
import com.dalravik.tingting.util.ProcessUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdvertTask extends BaseTask {

	public AdvertTask(Context context) {
		super(context,false);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return requestAdvert((BaseRequest[]) params);
	}

	protected AdvertResponse requestAdvert(BaseRequest... params)
			throws Throwable {
		String responseText = ProcessUtils.getResponseText(ApiUrls.ADVERT,
				params[0]);
		return opreateAdvert(responseText);
	}

	private AdvertResponse opreateAdvert(String responseText) {
		AdvertResponse response = new AdvertResponse();
		JSONObject json = null;
		JSONObject itemObj = null;
		String data = "data";
		try {
			// A JSONException here or at any slot is caught below, so the method still returns the
			// response with whatever adverts were added before the failure. For example, if slot
			// "2" is not an object, slot "1" is kept and slots "3" and "4" are skipped.
			json = new JSONObject(responseText.toString());
			json = json.getJSONObject(data);
			// 获取广告1
			if (json.has("1")) {
				itemObj = json.getJSONObject("1");
				addAdvertBase(response, itemObj);
			}
			// 获取广告2
			if (json.has("2")) {
				itemObj = json.getJSONObject("2");
				addAdvertBase(response, itemObj);
			}
			// 获取 广告3
			if (json.has("3")) {
				itemObj = json.getJSONObject("3");
				addAdvertBase(response, itemObj);
			}
			// 获取 广告4
			if (json.has("4")) {
				itemObj = json.getJSONObject("4");
				addAdvertBase(response, itemObj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	private void addAdvertBase(AdvertResponse response, JSONObject itemObj) {
		try {
			AdvertResponse.AdvertBase advertBase = JsonUtils
					.parseAdvert(itemObj);
			if (advertBase != null) {
				response.advertMaps.add(advertBase);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** Hands the reply on to onSuccess(AdvertResponse). */
	@Override
	protected void onSuccess(Object result) {
		// doLogic in this class returns the AdvertResponse built by opreateAdvert, which is the
		// type this cast expects.
		onSuccess((AdvertResponse) result);
	}

	/** 请求成功 */
	protected void onSuccess(AdvertResponse response) {
	}
}
