package com.dalravik.tingting.category;

/**
 * Category constants: advert slot tags, advert style names and the template numbers (tpl) of
 * recommended items.
 */
public class CategoryKeys {

	/** The home page's advert slot; other channels' slots are "hp_" + channel id */
	public static final String hpGeneralTag = "hp_general";

	/** Advert style names, as the server's style_name */
	public static final String pic1Tag = "1pic";
	public static final String pics2Tag = "2pics";
	public static final String pics3Tag = "3pics";
	public static final String discs3Tag = "3discs";
	public static final String wheelTag = "wheel";
	public static final String downloadTag = "download";
	public static final String vsTag = "vs";

	/** Template numbers (tpl) of recommended items */
	public static final int typeCode1 = 1;
	public static final int typeCode2 = 2;
	public static final int typeCode3 = 3;
	public static final int typeCode4 = 4;
	public static final int typeCode5 = 5;
	public static final int typeCode6 = 6;
	public static final int typeCode7 = 7;
}
