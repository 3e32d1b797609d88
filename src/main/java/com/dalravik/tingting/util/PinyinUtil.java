package com.dalravik.tingting.util;

public class PinyinUtil {

	/**
	 * 将字符串中的中文汉字转换为拼音，非中文字符保持原样
	 * 
	 */
	public static String toPinyin(String txt) {
		// 创建转换对象
		c.a.a.a.b_2 format = new c.a.a.a.b_2();
		// 设置输出格式
		format.a(c.a.a.a.a_2.b);
		format.a(c.a.a.a.c_2.b);
		format.a(c.a.a.a.d_2.b);
		txt = txt.trim(); // 去掉字符串前后的空格
		String pinyin = "";
		// A conversion exception ends the loop, and the text built so far is returned.
		try {
			for (char t : txt.toCharArray()) {
				String temp = Character.toString(t);
				// Only U+4E00 to U+9FA5 are converted, one char at a time, keeping the first array
				// element.
				if (temp.matches("[\\u4E00-\\u9FA5]+")) { // 如果匹配中文的unicode码正则
					pinyin += c.a.a.e_2.a(t, format)[0];
				} else {
					pinyin += Character.toString(t); // 拼音为非中文则输出原值
				}
			}
		} catch (c.a.a.a.a.a_2 e) {
			e.printStackTrace();
		}
		return pinyin;
	}
	
	/**
	 * 汉字转换成拼音首字母，非汉字直接保留，最后去除特殊符号
	 */
	public static String toPinyinInitials(String str) {
		StringBuffer sb = new StringBuffer();
		char[] ch = str.toCharArray();
		c.a.a.a.b_2 defaultFormat = new c.a.a.a.b_2();
		defaultFormat.a(c.a.a.a.a_2.b);
		defaultFormat.a(c.a.a.a.c_2.b);
		for (char tempChar : ch) {
			// 是汉字追加拼音
			if (tempChar > 128) {
				try {
					String[] temp = c.a.a.e_2.a(tempChar, defaultFormat);
					if (temp != null) {
							sb.append(temp[0].charAt(0));//首字母
					}
				} catch (c.a.a.a.a.a_2 e) {
					e.printStackTrace();
				}
			} else {// 非汉字直接追加
				sb.append(tempChar);
			}
		}
		// 去除其他特殊符号
		return sb.toString().replaceAll("\\W", "").trim();
	}
}
