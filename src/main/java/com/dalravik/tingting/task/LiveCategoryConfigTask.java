/*
 * Fetches the live category configuration as raw text and builds a LiveCategoryConfigResponse from
 * it by hand. The three lists under "data" are area_list, class_list and day_list. Each list is
 * filled only when its key is present, and res.data is set only once all three have been read. If
 * parsing fails, the caller gets a response whose data was never assigned.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.bean.CategoryItem;
import com.dalravik.tingting.bean.CommonInfo;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.LiveCategoryConfigResponse;
import com.dalravik.tingting.util.JsonUtils;
import com.dalravik.tingting.util.ProcessUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播分类配置
 */
public class LiveCategoryConfigTask extends BaseTask {

	public LiveCategoryConfigTask(Context context) {
		// Passes false where other tasks forward their progress flag.
		super(context, false);
	}
	

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return fetchLiveCategoryConfig((BaseRequest[]) params);
	}

	protected LiveCategoryConfigResponse fetchLiveCategoryConfig(BaseRequest... params) throws Throwable {
		String url = ApiUrls.LIVE_CATEGORY_CONFIG_URL;
		// The string returned by getResponseText is parsed below as the JSON response body.
		String result = ProcessUtils.getResponseText(url, params[0]);
		return parseLiveCategoryConfig(result);
	}

	private LiveCategoryConfigResponse parseLiveCategoryConfig(String result) {
		LiveCategoryConfigResponse res = new LiveCategoryConfigResponse();
		try {
			JSONObject data = new JSONObject(result.toString());
			// A missing "data" object throws JSONException here, so the method returns with
			// res.data unset.
			data = data.getJSONObject("data");
			LiveCategoryConfigResponse.LiveCategoryConfig liveCategoryConfig = new LiveCategoryConfigResponse.LiveCategoryConfig();
			// When this key is absent, area_list is left unassigned, not set to an empty list.
			if (data.has("area_list")) {
				JSONArray area_list = data.getJSONArray("area_list");
				liveCategoryConfig.area_list = new ArrayList<CommonInfo>();
				for (int i = 0; i < area_list.length(); i++) {
					CommonInfo info = JsonUtils.fromJson(area_list.get(i).toString(), CommonInfo.class);
					liveCategoryConfig.area_list.add(info);
				}
			}

			if (data.has("class_list")) {
				JSONArray class_list = data.getJSONArray("class_list");
				liveCategoryConfig.class_list = new ArrayList<CategoryItem>();
				for (int i = 0; i < class_list.length(); i++) {
					// A non-object entry throws ClassCastException, which the JSONException catch
					// does not handle.
					JSONObject json = (JSONObject) class_list.get(i);
					CategoryItem info = new CategoryItem();
					// A missing "id" or "name" throws JSONException and discards every list built
					// so far, because res.data has not been set yet.
					info.setId(json.getInt("id"));
					info.setName(json.getString("name"));
					// The order id is the array index. For example, the third entry gets order id
					// 2, so the server's order is kept.
					info.setOrderId(i);
					liveCategoryConfig.class_list.add(info);
				}
			}

			if (data.has("day_list")) {
				JSONArray j_day_list = data.getJSONArray("day_list");
				liveCategoryConfig.day_list = new ArrayList<String>();
				for (int i = 0; i < j_day_list.length(); i++) {
					String jsonData = j_day_list.get(i).toString();
					liveCategoryConfig.day_list.add(JsonUtils.fromJson(jsonData, String.class));
				}
			}
			// Assigned last, so a failure in any list leaves res.data unset instead of half
			// filled.
			res.data = liveCategoryConfig;

		} catch (JSONException e) {
			// The error is only printed; callers have to check res.data to notice the failure.
			e.printStackTrace();
		}
		return res;
	}
}
