/*
 * Gson model of a recommended programme reply whose data wraps a single ProgramWithTime schedule.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.ProgramWithTime;
import com.google.gson.annotations.Expose;

public class ProgramRecommendResponse extends BaseResponse{

    @Expose
    public ProgramRecommend data;

    public class ProgramRecommend{
        @Expose
        public ProgramWithTime programme;
    }
}
