package com.dalravik.tingting.response;

/**
 * 
 * @Brief FM自动添加
 */
public class AddCollectionRadioResponse extends BaseResponse {
}
