/*
 * Gson model of a recommended radio reply: data holds PlaybillRadio entries in fm_list together
 * with lang_id, area_id, class_id and an is_leaf integer.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.PlaybillRadio;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class RadioByRecommedResponse extends BaseResponse{

    @Expose
    public RadioByRecommed data;

    public class RadioByRecommed{

        @Expose
        public ArrayList<PlaybillRadio> fm_list;

        @Expose
        public int lang_id;

        @Expose
        public int is_leaf;

        @Expose
        public int area_id;

        @Expose
        public int class_id;

    }
}
