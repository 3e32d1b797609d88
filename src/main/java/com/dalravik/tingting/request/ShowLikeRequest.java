/*
 * Adds no fields; the empty constructor leaves only inherited state.
 */
package com.dalravik.tingting.request;

public class ShowLikeRequest extends BaseRequest {

    public ShowLikeRequest(){

    }

}
