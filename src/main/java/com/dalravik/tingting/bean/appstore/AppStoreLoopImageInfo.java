package com.dalravik.tingting.bean.appstore;

import com.google.gson.annotations.Expose;

/**
 * 应用市场轮播图。lunbotype 0 打开应用详情（appid、packagename），1 打开网页（url）。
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
