/*
 * Fetches one live schedule section as raw text and maps it into a LiveSecResponse by hand. The
 * top-level "server_time" and the "data" object are required. The scalar fields inside "data" are
 * optional and are copied only when present. "programme" is read hour by hour, from "h_0" to
 * "h_23", into matching fields, with every entry tagged with its hour. Any JSONException on the
 * way is printed and leaves res.data unset.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.bean.LiveRecommendInfo;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.LiveSecRequest;
import com.dalravik.tingting.response.LiveSecResponse;
import com.dalravik.tingting.util.JsonUtils;
import com.dalravik.tingting.util.ProcessUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveSecTask extends BaseTask {

	public LiveSecTask(Context context) {
		// Passes false where other tasks forward their progress flag.
		super(context, false);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return fetchLiveSec((LiveSecRequest[]) params);
	}

	protected LiveSecResponse fetchLiveSec(LiveSecRequest... params) throws Throwable {
		String url = ApiUrls.LIVE_SEC_URL;
		// Only params[0] is used; an empty argument list throws ArrayIndexOutOfBoundsException.
		String result = ProcessUtils.getResponseText(url, params[0]);
		return parseLiveSec(result);
	}

	private LiveSecResponse parseLiveSec(String result) {
		LiveSecResponse res = new LiveSecResponse();
		try {
			LiveSecResponse.LiveSecInfo data = new LiveSecResponse.LiveSecInfo();
			JSONObject json = new JSONObject(result.toString());
			JSONObject j_data = json.getJSONObject("data");
			// The text is parsed a second time to read the top-level server time. If the key is
			// missing, JSONException is thrown and the whole section is dropped.
			res.server_time = new JSONObject(result.toString()).getLong("server_time");
			// Each optional field below is assigned only when its key exists; otherwise it keeps
			// whatever value LiveSecInfo starts with.
			if (j_data.has("class_id")) {
				data.class_id = j_data.getInt("class_id");
			}

			if (j_data.has("area_id")) {
				data.area_id = j_data.getInt("area_id");
			}

			if (j_data.has("week_no")) {
				data.week_no = j_data.getInt("week_no");
			}

			if (j_data.has("current_h")) {
				data.current_h = j_data.getInt("current_h");
			}

			if (j_data.has("start_h")) {
				data.start_h = j_data.getInt("start_h");
			}

			if (j_data.has("end_h")) {
				data.end_h = j_data.getInt("end_h");
			}

			if (j_data.has("day")) {
				data.day = j_data.getString("day");
			}

			if (j_data.has("programme")) {
				LiveSecResponse.Programme programme = new LiveSecResponse.Programme();
				JSONObject j_programme = j_data.getJSONObject("programme");
				// Only keys "h_0" through "h_23" are looked at; any other key under programme is
				// ignored.
				for (int i = 0; i < 24; i++) {
					String h_key = "h_" + i;
					// A missing hour key leaves that hour's field unassigned, not set to an empty
					// list.
					if (j_programme.has(h_key)) {
						JSONArray j_arry = j_programme.getJSONArray(h_key);
						ArrayList<LiveRecommendInfo> liveSecList = parseProgrammeList(j_arry, i);
						// Maps the loop index to the field of the same number; for example, i == 7
						// reads "h_7" into programme.h_7.
						if (i == 0) {
							programme.h_0 = liveSecList;
						} else if (1 == i) {
							programme.h_1 = liveSecList;
						} else if (2 == i) {
							programme.h_2 = liveSecList;
						} else if (3 == i) {
							programme.h_3 = liveSecList;
						} else if (4 == i) {
							programme.h_4 = liveSecList;
						} else if (5 == i) {
							programme.h_5 = liveSecList;
						} else if (6 == i) {
							programme.h_6 = liveSecList;
						} else if (7 == i) {
							programme.h_7 = liveSecList;
						} else if (8 == i) {
							programme.h_8 = liveSecList;
						} else if (9 == i) {
							programme.h_9 = liveSecList;
						} else if (10 == i) {
							programme.h_10 = liveSecList;
						} else if (11 == i) {
							programme.h_11 = liveSecList;
						} else if (12 == i) {
							programme.h_12 = liveSecList;
						} else if (13 == i) {
							programme.h_13 = liveSecList;
						} else if (14 == i) {
							programme.h_14 = liveSecList;
						} else if (15 == i) {
							programme.h_15 = liveSecList;
						} else if (16 == i) {
							programme.h_16 = liveSecList;
						} else if (17 == i) {
							programme.h_17 = liveSecList;
						} else if (18 == i) {
							programme.h_18 = liveSecList;
						} else if (19 == i) {
							programme.h_19 = liveSecList;
						} else if (20 == i) {
							programme.h_20 = liveSecList;
						} else if (21 == i) {
							programme.h_21 = liveSecList;
						} else if (22 == i) {
							programme.h_22 = liveSecList;
						} else if (23 == i) {
							programme.h_23 = liveSecList;
						}
					}
				}
				data.programme = programme;
			}

			// Set only after every step above has succeeded, so a late JSONException still leaves
			// res.data unset.
			res.data = data;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return res;
	}

	/**
	 * Turns one hour's array into LiveRecommendInfo items, each tagged with the given hour.
	 */
	private ArrayList<LiveRecommendInfo> parseProgrammeList(JSONArray j_array, int hours) {
		ArrayList<LiveRecommendInfo> list = new ArrayList<LiveRecommendInfo>();
		try {
			for (int j = 0; j < j_array.length(); j++) {
				LiveRecommendInfo info = JsonUtils.fromJson(((JSONObject) j_array.get(j)).toString(), LiveRecommendInfo.class);
				info.hours = hours;
				list.add(info);
			}
		} catch (JSONException e) {
			// A JSONException part way through is printed, and the items parsed before it are
			// still returned. For example, a failure on the third of five entries returns two
			// items.
			e.printStackTrace();
		}
		return list;
	}
}
