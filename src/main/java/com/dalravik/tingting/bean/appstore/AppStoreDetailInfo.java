/*
 * Holds one app's detail as read from the server's fields marked @Expose, plus a local download
 * state. downloadState is the only field with a setter and the only one without @Expose.
 */
package com.dalravik.tingting.bean.appstore;

import com.google.gson.annotations.Expose;

/**
 * An app store app's detail
 *
 * @ClassName: AppStoreDetailInfo
 */
public class AppStoreDetailInfo {

    @Expose
    private String name;
    @Expose
    private String version;
    @Expose
    private String file_url;
    @Expose
    private String thum_img;
    @Expose
    private int down_num;
    /**
     * file_size stays the server's string, while down_num is an int.
     */
    @Expose
    private String file_size;
    @Expose
    private String description; // Description
    @Expose
    private String[] advert_imgs; // Screenshots
    /**
     * Every new object starts at STORE_DOWN_DOWN; setDownloadState is the only way to change it.
     */
    private AppStoreAppInfo.StoreDownStateEnum downloadState = AppStoreAppInfo.StoreDownStateEnum.STORE_DOWN_DOWN;

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getThum_img() {
        return thum_img;
    }

    public int getDown_num() {
        return down_num;
    }

    public String getFile_size() {
        return file_size;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the array itself, not a copy, so writing into it changes this object.
     */
    public String[] getAdvert_imgs() {
        return advert_imgs;
    }

    public AppStoreAppInfo.StoreDownStateEnum getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(AppStoreAppInfo.StoreDownStateEnum downloadState) {
        this.downloadState = downloadState;
    }
}
