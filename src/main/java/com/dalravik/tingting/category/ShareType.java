package com.dalravik.tingting.category;

/**
 * What is shared; decides how each platform's share text is put together.
 */
public enum ShareType {
	ShareAlbum, ShareVod, SharePrivateFm, ShareLive, ShareSpecial
}
