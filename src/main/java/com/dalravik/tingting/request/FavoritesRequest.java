/*
 * Sends one favorite's type and id; the constructor takes the type first and the id second.
 */
package com.dalravik.tingting.request;

public class FavoritesRequest extends BaseRequest {

	public FavoritesRequest(int type , int id)
	{
		this.favorite_id = id;
		this.favorite_type = type;
	}
	@com.google.gson.annotations.Expose
	public int favorite_id;
	
	@com.google.gson.annotations.Expose
	public int favorite_type;
}
