/*
 * Holds one app-store entry. The fields the server sends are marked with Gson's @Expose. The
 * download state and local file path have no @Expose and are set by the app, so a Gson instance
 * that requires @Expose neither reads nor writes them. Because the class is Serializable, a whole
 * entry, local fields included, can be handed on as one object.
 */
package com.dalravik.tingting.bean.appstore;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 应用市场应用信息
 * 
 * @ClassName: AppStoreAppInfo
 */
public class AppStoreAppInfo implements Serializable {

    /**
     * Fixed so that Java serialization still accepts stored or passed instances after fields
     * change; changing it makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = -7096850684203477391L;
    @Expose
    private int id;
    @Expose
    private String name;
    @Expose
    private String packagename;
    @Expose
    private String version;
    @Expose
    private String file_url;
    @Expose
    private String thum_img;
    @Expose
    private int down_num;
    @Expose
    private String size;
    /**
     * Starts at STORE_DOWN_DOWN for each new instance, including those Gson builds through the
     * implicit no-arg constructor, until setDownloadState changes it.
     */
    private StoreDownStateEnum downloadState = StoreDownStateEnum.STORE_DOWN_DOWN;
    @Expose
    private String info; // 描述



    /** 文件下载路径 */
    private String filePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns "temp" when name is null or empty, so callers always get a non-empty string;
     * toString still prints the raw field.
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? "temp" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public int getDown_num() {
        return down_num;
    }

    public void setDown_num(int down_num) {
        this.down_num = down_num;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public StoreDownStateEnum getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(StoreDownStateEnum downloadState) {
        this.downloadState = downloadState;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getThum_img() {
        return thum_img;
    }

    public void setThum_img(String thum_img) {
        this.thum_img = thum_img;
    }

    @Override
    public String toString() {
        return "AppStoreAppInfo [id=" + id + ", name=" + name + ", packagename=" + packagename + ", version=" + version
                + ", file_url=" + file_url + ", thum_img=" + thum_img + ", down_num=" + down_num + ", size=" + size
                + ", downloadState=" + downloadState + ", info=" + info + ", filePath=" + filePath + "]";
    }

    /** 应用市场下载状态 */
    public enum StoreDownStateEnum {
        /**
         * values() and ordinal() follow this declared order, so reordering changes any value that
         * depends on position.
         */
        STORE_DOWN_DOWN, STORE_DOWN_DOWNING, STORE_DOWN_INSTALL, STORE_DOWN_OPEN, STORE_DOWN_UPDATE;
    }

}
