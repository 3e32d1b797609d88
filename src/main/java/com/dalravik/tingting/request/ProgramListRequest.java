/*
 * Carries one private view_userid, fixed by the constructor from viewUserId.
 */
package com.dalravik.tingting.request;

import com.google.gson.annotations.Expose;

public class ProgramListRequest extends BaseRequest {

    public ProgramListRequest(int viewUserId) {
        this.view_userid = viewUserId;
    }

    @Expose
    private int view_userid;


}
