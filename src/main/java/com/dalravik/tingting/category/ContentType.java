package com.dalravik.tingting.category;

/**
 * 条目的内容类型：专辑、单条点播、电台和专题。
 */
public enum ContentType {
	TYPE_ALBUM, TYPE_VOD, TYPE_FM, TYPE_SPECIAL
}
