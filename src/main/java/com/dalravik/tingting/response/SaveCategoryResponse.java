/*
 * Gson model of a category settings reply: data holds a succ integer and a setting list whose
 * items each carry an id and a name.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class SaveCategoryResponse extends BaseResponse {

    @Expose
    public SaveCategoryInfo data;

    public class SaveCategoryInfo {

        @Expose
        public int succ;

        @Expose
        public ArrayList<SaveCategoryItem> setting;
    }

    public class SaveCategoryItem {
        @Expose
        public int id;

        @Expose
        public String name;
    }

}
