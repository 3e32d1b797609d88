/*
 * Maps a reply whose data object reports an album count next to a list of UserAlbumInfo entries.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.UserAlbumInfo;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class BokeListResponse extends BaseResponse {

    public class AlbumListInfo {
        @Expose
        public int album_num;
        @Expose
        public ArrayList<UserAlbumInfo> album_list;
    }

    @Expose
    public AlbumListInfo data;
}
