package com.dalravik.tingting.request;

/**
 * 
 * @Brief 添加订阅用户, 得到订阅的兴趣分类
 */
public class SubscribetypeRequest extends BaseRequest {
	
}
