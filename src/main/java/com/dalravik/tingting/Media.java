package com.dalravik.tingting;

import android.text.TextUtils;

import com.dalravik.tingting.bean.AdvertPointInfo;

import java.util.List;

/**
 * One playable item of the player's list, handed to AudioService through IAudioService.load.
 * The kind of item follows from the play url: "m3u8live:" marks a live stream, any other url
 * (HLS "m3u8:", plain http or a local file path) an on-demand, replay or downloaded item.
 */
public class Media {
    /** Unknown type */
    private static final int TYPE_UNKNOWN = 0;
    /** Live */
    private static final int TYPE_LIVE = 1;
    /** On demand, replay or local */
    private static final int TYPE_DEMAND = 2;

    private static final String LIVE_PREFIX = "m3u8live";

    private String name;
    private String pictureUrl;
    private String playUrl;
    private String albumName;
    /** Album cover */
    private String albumCover;
    private String fmFrequency;
    /** Duration, in seconds */
    private int duration;
    private int favo;
    private int vodId;
    private int albumId;
    private int recordType;
    private List<AdvertPointInfo> advertPoints;

    public Media() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumCover() {
        return albumCover;
    }

    public void setAlbumCover(String albumCover) {
        this.albumCover = albumCover;
    }

    public String getFmFrequency() {
        return fmFrequency;
    }

    public void setFmFrequency(String fmFrequency) {
        this.fmFrequency = fmFrequency;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFavo(int favo) {
        this.favo = favo;
    }

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public List<AdvertPointInfo> getAdvertPoints() {
        return advertPoints;
    }

    public void setAdvertPoints(List<AdvertPointInfo> advertPoints) {
        this.advertPoints = advertPoints;
    }

    /**
     * 1 live (starts with "m3u8live"), 2 on demand, replay or local file, 0 no play url.
     */
    public int getMediaType() {
        if (TextUtils.isEmpty(playUrl)) {
            return TYPE_UNKNOWN;
        }
        return playUrl.startsWith(LIVE_PREFIX) ? TYPE_LIVE : TYPE_DEMAND;
    }

    @Override
    public String toString() {
        return "Media{name=" + name + ", albumName=" + albumName + ", playUrl=" + playUrl
                + ", albumId=" + albumId + ", vodId=" + vodId + ", recordType=" + recordType
                + ", duration=" + duration + ", favo=" + favo + "}";
    }
}
