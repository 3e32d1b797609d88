/*
 * Gson-mapped list of albums for a subscription type, each with cover, station, end flag,
 * subscribe count and program id.
 */
package com.dalravik.tingting.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class SubscribeAlbumByTypeResponse extends BaseResponse {
    @Expose public ArrayList<AlbumList_Type> data;

    public class AlbumList_Type {
        @Expose public int album_id;
        @Expose public int album_type;
        @Expose public String cover_url;
        /**
         * Arrives as a JSON boolean here, unlike the 0/1 integer flags used for is_end.
         */
        @Expose public boolean is_subscribe;
        @Expose public String title;
        @Expose public int fm_id;
        @Expose public String fm_name;
        @Expose public int is_end;
        @Expose public int subscribe_times;
        @Expose public int program_id;

        /**
         * Debug text of the main fields; album_type is left out of the string.
         */
        @Override
        public String toString() {
            return "AlbumList_Type [album_id=" + album_id + ", cover_url=" + cover_url
                    + ", is_subscribe=" + is_subscribe + ", title=" + title + ", fm_id=" + fm_id
                    + ", fm_name=" + fm_name + ", is_end=" + is_end + ", subscribe_times="
                    + subscribe_times + ", program_id=" + program_id + "]";
        }

    }
}
