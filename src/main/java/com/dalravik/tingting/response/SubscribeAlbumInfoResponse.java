/*
 * Gson-mapped list of audio entries in a subscribed album, each exposed through the
 * SubscribeAudioDataBase interface so callers can read it without the concrete type. The getters
 * return the JSON fields as they are; only the download flag is converted and only the favourite
 * flag can be changed after parsing.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.SubscribeAudioDataBase;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class SubscribeAlbumInfoResponse extends BaseResponse {
    @Expose public ArrayList<SubscribeAudiosInfo> data;

    public class SubscribeAudiosInfo implements SubscribeAudioDataBase {
        /**
         * Held as an int, so the timestamp is whatever integer the JSON carries, with no
         * conversion.
         */
        @Expose public int mtime;
        @Expose public int vod_id;
        @Expose public String audio_name;
        @Expose public int duration;
        @Expose public int play_times;
        @Expose public String play_url;
        @Expose public boolean is_favo;
        @Expose public int if_can_download;

        /**
         * Debug text; if_can_download is not included.
         */
        @Override
        public String toString() {
            return "AlbumList_Type [mtime=" + mtime + ", vod_id=" + vod_id + ", audio_name="
                    + audio_name + ", duration=" + duration + ", play_times=" + play_times
                    + ", play_url=" + play_url + ", is_favo=" + is_favo + "]";
        }

        @Override
        public String getAudioName() {
            return audio_name;
        }

        @Override
        public int getDuration() {
            return duration;
        }

        @Override
        public int getMtime() {
            return mtime;
        }

        @Override
        public int getVodId() {
            return vod_id;
        }

        @Override
        public boolean getIsFavo() {
            return is_favo;
        }

        @Override
        public int getPlayTimes() {
            return play_times;
        }

        @Override
        public String getPlayUrl() {
            return play_url;
        }

        /**
         * The only setter, so a favourite toggle can update this entry in memory without
         * reparsing.
         */
        @Override
        public void setFavo(boolean isFavo) {
            is_favo = isFavo;
        }

        /**
         * Only the value 1 yields true; 0, 2 or a negative value all yield false.
         */
        @Override
        public boolean getIfCanDownd() {
            if (if_can_download == 1) {
                return true;
            } else {
                return false;
            }
        }
    }
}
