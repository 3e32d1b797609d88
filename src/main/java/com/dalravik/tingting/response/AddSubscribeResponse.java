/*
 * Reuses the data shape of CancelFavoriteResponse for the subscribe result.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

/**
 * 
 * @Brief 添加订阅
 */
public class AddSubscribeResponse extends BaseResponse {
	@Expose public CancelFavoriteResponse.CancelFavoriteResponseInfo data;
}
