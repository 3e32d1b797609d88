package com.dalravik.tingting.view.advert;

/**
 * An advert section marked on the player's seek bar. Times are in seconds from the start of the
 * audio, as the server's ad_area gives them: the advert runs from btime to etime.
 */
public class AdvertSeekPoint {
    /** ad_area's time value */
    private final long time;
    private final long btime;
    private final long etime;

    public AdvertSeekPoint(long time, long btime, long etime) {
        this.time = time;
        this.btime = btime;
        this.etime = etime;
    }

    /** Advert start, in seconds */
    public long getBtime() {
        return btime;
    }

    /** Advert end, in seconds */
    public long getEtime() {
        return etime;
    }
}
