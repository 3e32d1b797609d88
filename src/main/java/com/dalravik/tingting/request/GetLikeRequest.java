/*
 * Adds no fields or logic to BaseRequest; only its type differs.
 */
package com.dalravik.tingting.request;

public class GetLikeRequest     extends BaseRequest {
     public GetLikeRequest()
     {
    	 
     }
}
