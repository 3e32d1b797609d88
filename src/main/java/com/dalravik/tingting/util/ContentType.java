package com.dalravik.tingting.util;

/**
 * The constants are lower case, so name() and valueOf() use these exact spellings.
 */
public enum ContentType {
	all, album, vod, radio, user
}
