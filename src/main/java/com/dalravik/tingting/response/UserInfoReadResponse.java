/*
 * Gson-mapped profile of a viewed user: the user record, follow and fan relations, totals per
 * content kind, a message permission flag, and lists of programs, albums, podcast albums, private
 * radios and forwards. Totals come from the server as separate fields, so they can differ from the
 * sizes of the lists returned with them.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.UserAlbumInfo;
import com.dalravik.tingting.bean.ForwardContent;
import com.dalravik.tingting.bean.MyPrivateRadioValue;
import com.dalravik.tingting.bean.UserInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.LinkedList;

public class UserInfoReadResponse extends BaseResponse {
    @Expose public UserAllInfo data;

    public class UserAllInfo {

        @Expose public UserInfo view_user_info;
        /**
         * Relation flags between the viewer and the viewed user, sent as integers.
         */
        @Expose public int is_follow; 
        @Expose public int is_fans;
        @Expose public int fans_total;
        @Expose public int follow_total;
        @Expose public int forward_total;
        @Expose public int user_fm_total;
        @Expose public int program_total;
        @Expose public int podcast_total;
        @Expose public int album_total;
        @Expose public int can_send_message;
        @Expose public ArrayList<ProgramInfo> program_list;
        @Expose public ArrayList<UserAlbumInfo> album_list;
        @Expose public ArrayList<UserAlbumInfo> podcast_album_list;
        /**
         * Declared as LinkedList, so Gson fills a LinkedList rather than an ArrayList for this
         * field.
         */
        @Expose public LinkedList<MyPrivateRadioValue> user_fm_list;
        @Expose public ArrayList<ForwardContent> forward_list;
    }

    /**
     * Inner type of this response, separate from the ProgramInfo in SpecialTopicsResponse, with
     * live url, frequency and station fields instead of a next-program chain.
     */
    public class ProgramInfo {
        @Expose public int album_id;
        @Expose public String name ;
        @Expose public int album_type ;
        @Expose public int is_showing ;
        @Expose public String kt_live_url ;
        @Expose public String cover_base_url ;
        @Expose public int total_play_times ;
        @Expose public String frequency ;
        @Expose public int program_id ;
        @Expose public int fm_id ;
        @Expose public String fm_name ;
    }
}
