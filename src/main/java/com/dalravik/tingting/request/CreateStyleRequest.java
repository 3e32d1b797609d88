/*
 * Sends one tag name, given at construction, as the exposed field tag_name.
 */
package com.dalravik.tingting.request;

public class CreateStyleRequest  extends BaseRequest{
     public CreateStyleRequest(String tag_name)
     {
    	 this.tag_name = tag_name;
     }
     
     @com.google.gson.annotations.Expose
     public String tag_name;
}
