/*
 * Gson model of a programme list reply: data holds program_list, entries of type
 * UserInfoReadResponse.ProgramInfo, and a program_total count.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ProgramListResponse extends BaseResponse {

    @Expose
    public AlbumListInfo data;

    public class AlbumListInfo {

        @Expose
        public ArrayList<UserInfoReadResponse.ProgramInfo> program_list;

        @Expose
        public int program_total;
    }
}
