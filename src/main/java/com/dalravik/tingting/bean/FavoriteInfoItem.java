/*
 * Plain holder for a favorite entry's id, URL, content text, creation time and type, with public
 * fields and matching getters and setters. It has no Gson annotations and does not override
 * equals, so two instances match only when they are the same object.
 */
package com.dalravik.tingting.bean;

public class FavoriteInfoItem {


	public int id;
	public String favoriteurl;

	public String favoritecontent;

	public String favoritecreateTime;

	public int favoritetype;
	
	
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getFavoriteurl() {
		return favoriteurl;
	}
	public void setFavoriteurl(String favoriteurl) {
		this.favoriteurl = favoriteurl;
	}
	public String getFavoritecontent() {
		return favoritecontent;
	}
	public void setFavoritecontent(String favoritecontent) {
		this.favoritecontent = favoritecontent;
	}
	public String getFavoritecreateTime() {
		return favoritecreateTime;
	}
	public void setFavoritecreateTime(String favoritecreateTime) {
		this.favoritecreateTime = favoritecreateTime;
	}
	public int getFavoritetype() {
		return favoritetype;
	}
	public void setFavoritetype(int favoritetype) {
		this.favoritetype = favoritetype;
	}
	
}
