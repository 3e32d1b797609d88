/*
 * Holds one popup-menu entry: a command id, a resource id and the text to show, all set by the
 * constructor.
 */
package com.dalravik.tingting.bean;

/**
 * @类名: PopWindowMenu
 **/
public class PopWindowMenu {
    /**
     * Both ids are plain ints with no range check; the constructor stores whatever it is given.
     */
    private int mSendInfoId;// 发送命令
    private int mResourceNameId;// 资源文件id

    public PopWindowMenu(int sendInfoId, int resourceNameId, String textContent) {
        super();
        this.mSendInfoId = sendInfoId;
        this.mResourceNameId = resourceNameId;
        this.mTextContent = textContent;
    }

    /**
     * Only the constructor assigns this text.
     */
    private String mTextContent;// TextView文本内容

    public int getSendInfoId() {
        return mSendInfoId;
    }

    public void setSendInfoId(int sendInfoId) {
        this.mSendInfoId = sendInfoId;
    }

    public int getResourceNameId() {
        return mResourceNameId;
    }

    public void setResourceNameId(int resourceNameId) {
        this.mResourceNameId = resourceNameId;
    }

    public String getTextContent() {
        return mTextContent;
    }

    public void setTextId(int textId) {

    }
}
