package com.dalravik.tingting.category;

/**
 * 分类相关的常量：广告位标签、广告样式名和推荐条目的模板编号（tpl）。
 */
public class CategoryKeys {

	/** 首页通用广告位；其他频道的广告位为 "hp_" + 频道 id */
	public static final String hpGeneralTag = "hp_general";

	/** 广告样式名，与服务器返回的 style_name 一致 */
	public static final String pic1Tag = "1pic";
	public static final String pics2Tag = "2pics";
	public static final String pics3Tag = "3pics";
	public static final String discs3Tag = "3discs";
	public static final String wheelTag = "wheel";
	public static final String downloadTag = "download";
	public static final String vsTag = "vs";

	/** 推荐条目的模板编号 tpl */
	public static final int typeCode1 = 1;
	public static final int typeCode2 = 2;
	public static final int typeCode3 = 3;
	public static final int typeCode4 = 4;
	public static final int typeCode5 = 5;
	public static final int typeCode6 = 6;
	public static final int typeCode7 = 7;
}
