/*
 * Favorite categories, each paired with the integer id that FavoriteItem.setTypeId maps back.
 */
package com.dalravik.tingting.favorite;

public enum FavoriteType {
	FAVORITETYPE_AUDIO (1),
	FAVORITETYPE_ALBUM (2),
	FAVORITETYPE_SPEECK (4),
	FAVORITETYPE_FM (5),
	FAVORITETYPE_SPECIAL (7);

	/**
	 * Every constant sets value, so -1 is never returned.
	 */
	int value = -1;
	
	private FavoriteType(int value) {
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
}
