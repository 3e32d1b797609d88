/*
 * Gson model of one page of a programme's audio list: page and total_page, the limit per page,
 * total_records and the AudioBean entries in program_vod_list.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.AudioBean;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ProgramAudioListResponse extends BaseResponse {

    @Expose
    public ProgramAudioListInfo data;

    public class ProgramAudioListInfo {

        @Expose
        public int page;

        @Expose
        public int total_page;

        @Expose
        public int limit;

        @Expose
        public int total_records;

        @Expose
        public ArrayList<AudioBean> program_vod_list;
    }

}
