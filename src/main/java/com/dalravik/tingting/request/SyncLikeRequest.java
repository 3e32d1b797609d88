package com.dalravik.tingting.request;

/**
 * 
 * @Brief 同步用户喜欢的信息
 */
public class SyncLikeRequest extends BaseRequest {
	
}
