package com.dalravik.tingting.util;

/**
 * The constants are lower case, so name() and valueOf() use these exact spellings.
 * That holds for the search filters below; the TYPE_ constants are the kinds of a list item
 * (album, single audio, radio, special topic) in the home, topic and tag lists.
 */
public enum ContentType {
	TYPE_ALBUM, TYPE_VOD, TYPE_FM, TYPE_SPECIAL,
	all, album, vod, radio, user
}
