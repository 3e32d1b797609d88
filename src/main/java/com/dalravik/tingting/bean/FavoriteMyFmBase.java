package com.dalravik.tingting.bean;

/**
 * Read-only accessors for a favorited station: id, name, cover, frequency, current programme,
 * plays and favorite flag.
 */
public interface FavoriteMyFmBase {
    public int getFmId();
    public String getFmName();
    public String getCoverUrl();
    public String getFrequency();
    public int getProgramId();
    public String getProgramName();
    public int getPlayTimes();
    public boolean getIsFavorite();
}
