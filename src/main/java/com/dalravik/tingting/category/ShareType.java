package com.dalravik.tingting.category;

/**
 * 分享的内容类型，决定各平台分享文案的拼法。
 */
public enum ShareType {
	ShareAlbum, ShareVod, SharePrivateFm, ShareLive, ShareSpecial
}
