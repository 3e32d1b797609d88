/*
 * Fetches live recommendations as raw text and splits them into programmes for the server's
 * current hour and for the next hour. The hour is read first from the top-level "server_time". The
 * two lists are then read from the "data" keys "h_<hour>" and "h_<hour+1>", and each item is
 * tagged with the hour it came from.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.bean.LiveRecommendInfo;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.LiveRecommendResponse;
import com.dalravik.tingting.util.JsonUtils;
import com.dalravik.tingting.util.ProcessUtils;
import com.dalravik.tingting.util.TimeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播推荐
 */
public class LiveRecommendTask extends BaseTask {

	public LiveRecommendTask(Context context) {
		super(context, false);
	}
	

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return fetchLiveRecommend((BaseRequest[]) params);
	}

	protected LiveRecommendResponse fetchLiveRecommend(BaseRequest... params) throws Throwable {
		String url = ApiUrls.LIVE_RECOMMEND_URL;
		String result = ProcessUtils.getResponseText(url, params[0]);
		return parseLiveRecommend(result);
	}

	private LiveRecommendResponse parseLiveRecommend(String result) {
		LiveRecommendResponse res = new LiveRecommendResponse();
		// The hour is parsed on its own, so a missing or bad server_time still yields hour 0 and
		// parsing goes on.
		int serverH = parseServerHour(result);
		String h_current = "h_" + serverH;
		String h_next = "h_" + (serverH + 1);
		// The next key wraps at midnight: hour 23 gives "h_23" as the current key and "h_0" as the
		// next key.
		if (serverH == 23) {
			h_next = "h_0";
		}
		try {
			JSONObject data = new JSONObject(result.toString());
			data = data.getJSONObject("data");
			LiveRecommendResponse.LiveRecommendData liveRecommendData = new LiveRecommendResponse.LiveRecommendData();
			liveRecommendData.currentTime = serverH;
			liveRecommendData.nextTime = serverH + 1;
			// An absent hour key simply leaves that list without any items added.
			if (data.has(h_current)) {
				JSONArray dataArr = data.getJSONArray(h_current);
				for (int i = 0; i < dataArr.length(); i++) {
					LiveRecommendInfo info = JsonUtils.fromJson(((JSONObject) dataArr.get(i)).toString(), LiveRecommendInfo.class);
					// Each item is tagged with its hour so it can be placed in the schedule once
					// it is in the list.
					info.hours = serverH;
					liveRecommendData.currentList.add(info);
				}
			}

			if (data.has(h_next)) {
				JSONArray dataArr = data.getJSONArray(h_next);
				for (int i = 0; i < dataArr.length(); i++) {
					LiveRecommendInfo info = JsonUtils.fromJson(((JSONObject) dataArr.get(i)).toString(), LiveRecommendInfo.class);
					info.hours = serverH + 1;
					liveRecommendData.nextLiveList.add(info);
				}
			}
			// Only reached when "data" parsed; on a JSONException, res.data stays unset.
			res.data = liveRecommendData;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return res;
	}

	private int parseServerHour(String result) {
		// Stays 0 when server_time is absent or the JSON cannot be parsed.
		int serverH = 0;
		try {
			JSONObject data = new JSONObject(result.toString());
			if (data.has("server_time")) {
				String serverTime = data.getString("server_time");
				serverH = TimeUtils.parseHour(serverTime);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return serverH;
	}
}
