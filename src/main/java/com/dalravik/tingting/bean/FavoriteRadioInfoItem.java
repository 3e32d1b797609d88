package com.dalravik.tingting.bean;

/**
 * Plain holder for a station favorite's id, content text and creation time, kept in public fields
 * with getters and setters. It has no annotations and no equals override.
 */
public class FavoriteRadioInfoItem {


    public int id;
    public String radiocontent;
    public String radiocreateTime;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }




    public String getRadiocontent() {
        return radiocontent;
    }
    public void setRadiocontent(String radiocontent) {
        this.radiocontent = radiocontent;
    }
    public String getRadiocreateTime() {
        return radiocreateTime;
    }
    public void setRadiocreateTime(String radiocreateTime) {
        this.radiocreateTime = radiocreateTime;
    }

}
