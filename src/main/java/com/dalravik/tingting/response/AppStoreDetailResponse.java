/*
 * Wraps the detail of one app store entry in data as an AppStoreDetailInfo.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.appstore.AppStoreDetailInfo;
import com.google.gson.annotations.Expose;

/**
 * 
 * @Brief 应用商店详情页
 */
public class AppStoreDetailResponse extends BaseResponse {
	@Expose public AppStoreDetailInfo data;
}
