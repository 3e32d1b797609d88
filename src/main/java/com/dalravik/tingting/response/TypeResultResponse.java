/*
 * Gson-mapped list of results for a type query; each result carries album counters, cover, program
 * id, speaker and favourite and subscribe flags on top of the DiscoverReceiver type it extends.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.DiscoverBean;
import com.dalravik.tingting.bean.DiscoverReceiver;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class TypeResultResponse extends BaseResponse {
    @Expose
    public ArrayList<TypeResult> data;

    public class TypeResult extends DiscoverReceiver implements DiscoverBean {
        @Expose  public int vod_num;
        @Expose  public String recommendation;
        @Expose public String title;
        @Expose  public int album_type;
        @Expose  public int playtimes;
        @Expose public int mtime;
        /**
         * Integer flags here, where 1 is the set value in the status logic elsewhere in these
         * responses.
         */
        @Expose public int is_end;
        @Expose public int is_fav;
        @Expose public String img;
        @Expose public int program_id;
        @Expose public String speaker;
        @Expose public int is_subscribe;
    }

}
