/*
 * Holds one play request, built through Builder, and the rule that decides whether two requests
 * are the same. The builder turns null or empty list ids into an empty string, so isEqual can call
 * equals on the id; isPlay defaults to true. Only the time can change after building, through
 * setMilliseconds. PlayOperationHelper compares each new request against the cached one with
 * isEqual.
 */
package com.dalravik.tingting.play.operator;

import android.text.TextUtils;

public class PlayParams {

    private EnumPlayType playType;
    private String playListId = "";
    private int vodId;
    private long seekTime;
    private int mainId;
    private boolean isPlay;
    private String date;
    private long milliseconds = 0L;

    // 相同请求在此时间间隔(毫秒)内视为重复
    private static final int INVALIDTIME = 10 * 1000;

    private PlayParams(PlayParams.Builder builder) {
        this.playType = builder.playType;
        this.playListId = builder.playListId;
        this.vodId = builder.vodId;
        this.seekTime = builder.seekTime;
        this.mainId = builder.mainId;
        this.date = builder.date;
        this.isPlay = builder.isPlay;
        this.milliseconds = builder.milliseconds;
    }

    public EnumPlayType getPlayType() {
        return playType;
    }

    public String getPlayListId() {
        return playListId;
    }

    public int getVodId() {
        return vodId;
    }

    public long getSeekTime() {
        return seekTime;
    }

    public int getMainId() {
        return mainId;
    }

    public String getDate() {
        return date;
    }

    public boolean shouldPlay() {
        return isPlay;
    }

    public long getMilliseconds() {
        return milliseconds;
    }

    /**
     * The only setter on a built request; changing the time moves it into or out of isEqual's
     * ten-second window.
     */
    public void setMilliseconds(long milliseconds) {
        this.milliseconds = milliseconds;
    }

    /**
     * Called on the earlier request with the newer one as argument. The first test needs the same
     * type, list id, VOD id and main id, and the newer time less than 10,000 ms after this one;
     * any earlier time also passes. For example, stored 1,000 and new 8,000 gives 7,000, a match,
     * while 12,000 gives 11,000, no match. Otherwise a live request matches on date (two nulls
     * equal), main id and VOD id at any time. Any other request matches on main id and an equal
     * nonzero VOD id, ignoring type and list id.
     */
    public boolean isEqual(PlayParams playParams) {
        boolean isEqual = false;
        if (playParams.getPlayType() == this.playType
                && playParams.getPlayListId().equals(this.playListId)
                && playParams.getVodId() == this.vodId
                && playParams.getMainId() == this.mainId
                && playParams.getMilliseconds() - this.milliseconds < INVALIDTIME)
            isEqual = true;
        if (!isEqual) {
            if (this.playType == EnumPlayType.PLAYTYPE_LIVE
                    && TextUtils.equals(this.date, playParams.getDate())
                    && playParams.getMainId() == this.mainId
                    && playParams.getVodId() == this.vodId) {
                isEqual = true;
            } else if (this.playType != EnumPlayType.PLAYTYPE_LIVE
                    && playParams.getMainId() == this.mainId
                    && playParams.getVodId() != 0
                    && playParams.getVodId() == this.vodId) {
                isEqual = true;
            }
        }
        return isEqual;
    }

    public static class Builder {

        private EnumPlayType playType;
        private String playListId = "";
        private int vodId;
        private long seekTime;
        private int mainId;
        /**
         * Requests play by default; loadMediaToPlay passes this flag to the service through
         * setIsPlay.
         */
        private boolean isPlay = true;
        private String date;
        private long milliseconds = 0L;

        public Builder() {
        }

        public Builder setPlayType(EnumPlayType playType) {
            this.playType = playType;
            return this;
        }

        /**
         * Null and empty both become "", so the built request's list id is never null.
         */
        public Builder setPlayListId(String playListId) {
            if (!TextUtils.isEmpty(playListId)) {
                this.playListId = playListId;
            } else {
                this.playListId = "";
            }
            return this;
        }

        public Builder setVodId(int vodId) {
            this.vodId = vodId;
            return this;
        }

        public Builder setSeekTime(long seekTime) {
            this.seekTime = seekTime;
            return this;
        }

        public Builder setMainId(int mainId) {
            this.mainId = mainId;
            return this;
        }

        public Builder shouldPlay(boolean isPlay) {
            this.isPlay = isPlay;
            return this;
        }

        public Builder setData(String date) {
            this.date = date;
            return this;
        }

        public Builder setMilliseconds(long milliseconds) {
            this.milliseconds = milliseconds;
            return this;
        }

        public PlayParams build() {
            return new PlayParams(this);
        }
    }
}
