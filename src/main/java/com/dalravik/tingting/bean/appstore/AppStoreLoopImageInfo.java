package com.dalravik.tingting.bean.appstore;

import com.google.gson.annotations.Expose;

/**
 * An app store banner image. lunbotype 0 opens the app's detail (appid, packagename), 1 a web page
 * (url).
 *
 * @ClassName: AppStoreLoopImageInfo
 */
public class AppStoreLoopImageInfo {

    @Expose
    private int lunbotype;
    @Expose
    private String appid;
    @Expose
    private String packagename;
    @Expose
    private String url;
    @Expose
    private String pro_img;

    public int getLunbotype() {
        return lunbotype;
    }

    public String getAppid() {
        return appid;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getUrl() {
        return url;
    }

    public String getPro_img() {
        return pro_img;
    }
}
