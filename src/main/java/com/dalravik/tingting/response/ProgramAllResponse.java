/*
 * Gson model of a programme schedule reply: data holds a ProgramWithTime schedule with language,
 * area and class ids, a programme count, a day string, today_week, the min and max hour and an
 * is_leaf integer.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.ProgramWithTime;
import com.google.gson.annotations.Expose;

public class ProgramAllResponse extends BaseResponse{

    @Expose
    public ProgramAll data;

    public class ProgramAll{
        @Expose
        public ProgramWithTime programme;

        @Expose
        public int lang_id;

        @Expose
        public int area_id;

        @Expose
        public int class_id;

        @Expose
        public int programme_num;

        @Expose
        public String day;

        @Expose
        public int max_hour;

        @Expose
        public String today_week;

        @Expose
        public int min_hour;

        @Expose
        public int is_leaf;

    }


}
