package com.dalravik.tingting.request;

/**
 * 获取电台电台分类
 */
public class RadioTypeRequest extends BaseRequest {
}
