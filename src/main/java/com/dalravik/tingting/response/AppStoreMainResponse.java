/*
 * Wraps the app store home page in data: two counts, tuijiannum and total, an app list and a list
 * of loop images under lunbo_img.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.appstore.AppStoreAppInfo;
import com.dalravik.tingting.bean.appstore.AppStoreLoopImageInfo;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 
 * @Brief 应用商店主页
 */
public class AppStoreMainResponse extends BaseResponse {
	@Expose public AppStoreMainInfo data;

	public class AppStoreMainInfo {
		@Expose public int tuijiannum;
		@Expose public int total;
		@Expose public List<AppStoreAppInfo> list;
		@Expose public List<AppStoreLoopImageInfo> lunbo_img;
	}
}
