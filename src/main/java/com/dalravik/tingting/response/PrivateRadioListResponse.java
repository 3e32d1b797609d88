/*
 * Gson model of a private radio list reply: data groups the owner's nickname and userid, a total
 * count, a maybe flag and the entries as a LinkedList of MyPrivateRadioValue in user_fm_list.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.MyPrivateRadioValue;
import com.google.gson.annotations.Expose;

import java.util.LinkedList;

public class PrivateRadioListResponse extends BaseResponse {

    @Expose
    public MyPrivateRadioListResult data;

    public class MyPrivateRadioListResult {

        @Expose
        public Owner owner;

        @Expose
        public boolean maybe;

        @Expose
        public int total;

        @Expose
        public LinkedList<MyPrivateRadioValue> user_fm_list;
    }

    public class Owner {

        @Expose
        public String nickname;

        @Expose
        public int userid;
    }
}
