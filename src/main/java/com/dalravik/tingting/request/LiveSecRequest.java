/*
 * Holds area, class, direction, start and end hour, and day; with no constructor, callers set the
 * public fields directly.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class LiveSecRequest extends BaseRequest {
    @Expose public int area_id;
    @Expose public int class_id;
    @Expose public String direction;
    @Expose public int start_h;
    @Expose public int end_h;
    @Expose public String day;
}
