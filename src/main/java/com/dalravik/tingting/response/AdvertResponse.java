/*
 * Models the latest ad page as a list of ad blocks that all extend AdvertBase. The list-bearing
 * subclasses differ only by name and each holds AdvertPic items. Gson reads advertMaps by its
 * declared element type, which yields plain AdvertBase objects without the subclass fields.
 */
package com.dalravik.tingting.response;

import com.dalravik.tingting.bean.Tags;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 
 * @Brief 获取最新广告页
 */
public class AdvertResponse extends BaseResponse {


	/**
	 * Fields shared by every block; style_name names the layout.
	 */
	public static class AdvertBase {
		@Expose public String style_name;		// 样式名
		@Expose public String un_title;
		@Expose public ArrayList<Tags> tags;
	}
	
	/**
	 * One picture or product entry; besides the image it can point to a product, an album or
	 * program, or a playlist, and it carries two class levels.
	 */
	public static class AdvertPic extends AdvertBase {
		@Expose public String title;		// 图片标题
		@Expose public String img;			// 图片URL地址
		@Expose public String prod_url;		// 商品URL地址
		@Expose public String recommendation;		// 商品内容
		@Expose public int is_show_recommendation;
		@Expose public int is_commerce;				//（0）普通 (1)特惠
		@Expose public int prod_id;
		@Expose public String prod_name;
		@Expose public int album_id;
		@Expose public int album_type;
		@Expose public int program_id;
		@Expose public String playlist_id;
		@Expose public int live_is_music;
		@Expose public SecondClass first_class;
		@Expose public SecondClass second_class;
	}
	
	/**
	 * The six list subclasses below are identical apart from name; each starts with an empty list,
	 * so a block whose JSON lacks a list key still gives a non-null list.
	 */
	public static class Advert3Discs extends AdvertBase {
		@Expose public ArrayList<AdvertPic> list = new ArrayList<AdvertPic>();
	}

	public static class AdvertVSPic extends AdvertBase {	// Two Pics VS
		@Expose public ArrayList<AdvertPic> list = new ArrayList<AdvertPic>();
	}
	
	public static class Advert1Pic extends AdvertBase {	// 1 Picture
		@Expose public ArrayList<AdvertPic> list = new ArrayList<AdvertPic>();
	}
	
	public static class Advert2Pic extends AdvertBase {	// 2 Pictures
		@Expose public ArrayList<AdvertPic> list = new ArrayList<AdvertPic>();
	}
	
	public static class Advert3Pic extends AdvertBase {	// 3 Pictures
		@Expose public ArrayList<AdvertPic> list = new ArrayList<AdvertPic>();
	}
	
	public static class AdvertWhellDetail extends AdvertBase {		// Whell Icon and Detail
		@Expose public ArrayList<AdvertPic> list = new ArrayList<AdvertPic>();
	}
	
	/**
	 * Starts empty, so it stays an empty list rather than null when the key is absent.
	 */
	@Expose public ArrayList<AdvertBase> advertMaps = new ArrayList<AdvertBase>();
}
