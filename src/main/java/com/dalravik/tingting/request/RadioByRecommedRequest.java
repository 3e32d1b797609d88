/*
 * Holds area_id, class_id and lang_id, which the constructor sets together in that order, with no
 * defaults.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class RadioByRecommedRequest extends BaseRequest {

    public RadioByRecommedRequest(int area_id, int class_id, int lang_id) {

        this.area_id = area_id;
        this.class_id = class_id;
        this.lang_id = lang_id;

    }

    @Expose
    public int area_id;
    @Expose
    public int class_id;
    @Expose
    public int lang_id;
}
