package com.dalravik.tingting;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalravik.tingting.bean.AdvertPointInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One playable item of the player's list, handed to AudioService through IAudioService.load.
 * The kind of item follows from the play url: "m3u8live:" marks a live stream, any other url
 * (HLS "m3u8:", plain http or a local file path) an on-demand, replay or downloaded item.
 */
public class Media implements Parcelable {
    /** 未知类型 */
    private static final int TYPE_UNKNOWN = 0;
    /** 直播 */
    private static final int TYPE_LIVE = 1;
    /** 点播、回听、本地 */
    private static final int TYPE_DEMAND = 2;

    private static final String LIVE_PREFIX = "m3u8live";

    private String name;
    private String pictureUrl;
    private String playUrl;
    private String albumName;
    /** 专辑封面 */
    private String bak1;
    private String fmFrequency;
    /** 时长，秒 */
    private int duration;
    private int favo;
    private int vodId;
    private int albumId;
    private int recordType;
    private List<AdvertPointInfo> advertPoints;

    public Media() {
    }

    protected Media(Parcel in) {
        name = in.readString();
        pictureUrl = in.readString();
        playUrl = in.readString();
        albumName = in.readString();
        bak1 = in.readString();
        fmFrequency = in.readString();
        duration = in.readInt();
        favo = in.readInt();
        vodId = in.readInt();
        albumId = in.readInt();
        recordType = in.readInt();
        if (in.readInt() != 0) {
            advertPoints = new ArrayList<AdvertPointInfo>();
            in.readList(advertPoints, AdvertPointInfo.class.getClassLoader());
        }
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(pictureUrl);
        dest.writeString(playUrl);
        dest.writeString(albumName);
        dest.writeString(bak1);
        dest.writeString(fmFrequency);
        dest.writeInt(duration);
        dest.writeInt(favo);
        dest.writeInt(vodId);
        dest.writeInt(albumId);
        dest.writeInt(recordType);
        dest.writeInt(advertPoints != null ? 1 : 0);
        if (advertPoints != null) {
            dest.writeList(advertPoints);
        }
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

    public String getBak1() {
        return bak1;
    }

    public void setBak1(String bak1) {
        this.bak1 = bak1;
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
     * 1 直播 ("m3u8live" 开头)，2 点播、回听或本地文件，0 没有播放地址。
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
