/*
 * Holds one favorite entry with its ids, favorite state, sort order and type, and has setters that
 * take raw integer codes.
 */
package com.dalravik.tingting.favorite;

public class FavoriteItem {
	private int id;
	private int subId;
	private boolean favorite;
	private int sortOrder;
	
	private FavoriteType type;
	public FavoriteType getType() {
		return type;
	}
	public int getTypeId() {
		// Throws NullPointerException if no type has been set yet.
		return type.getValue();
	}
	public void setType(FavoriteType type) {
		this.type = type;
	}
	/**
	 * Maps the raw ids 1, 2, 4, 5 and 7 to their FavoriteType; any other value, such as 3, falls
	 * back to audio.
	 */
	public void setTypeId(int typeId) {
		FavoriteType favoriteType = FavoriteType.FAVORITETYPE_AUDIO;
		switch (typeId) {
		case 1:
			favoriteType = FavoriteType.FAVORITETYPE_AUDIO;
			break;
		case 2:
			favoriteType = FavoriteType.FAVORITETYPE_ALBUM;
			break;
		case 4:
			favoriteType = FavoriteType.FAVORITETYPE_SPEECK;
			break;
		case 5:
			favoriteType = FavoriteType.FAVORITETYPE_FM;
			break;
		case 7:
			favoriteType = FavoriteType.FAVORITETYPE_SPECIAL;
			break;
		default:
			break;
		}
		setType(favoriteType);
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getSubId() {
		return subId;
	}
	public void setSubId(int subId) {
		this.subId = subId;
	}
	public boolean isFavorite() {
		return favorite;
	}
	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}
	public void setFavoriteInt(int favoriteInt) {
		// Only 1 counts as favorite; 0, 2 or a negative value all give false.
		setFavorite(favoriteInt == 1);
	}
	public int getSortOrder() {
		return sortOrder;
	}
	/**
	 * The list position the item was set with through setSortOrder.
	 */
	public int getPosition() {
		return sortOrder;
	}
	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}
}
