/*
 * Callbacks for download progress, success details, and UI text with error codes.
 */
package com.dalravik.tingting.bean;

public interface OnDownloadListener {

    void downloadlistener(int progress);

    void successListener(String url, String dir, int code, int APPid);

    void updataUiListener(String text, int error, int code);
}
