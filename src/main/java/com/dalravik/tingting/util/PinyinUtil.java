/*
 * Converts Chinese text to lowercase, toneless pinyin through pinyin4j, as either whole syllables
 * or initials, and keeps other characters.
 */
package com.dalravik.tingting.util;

public class PinyinUtil {

	/**
	 * 将字符串中的中文汉字转换为拼音，非中文字符保持原样
	 * 
	 */
	public static String toPinyin(String txt) {
		// 创建转换对象
		net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat format = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
		// 设置输出格式
		format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
		// WITH_V writes the ü vowel as the letter v.
		format.setVCharType(net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_V);
		txt = txt.trim(); // 去掉字符串前后的空格
		String pinyin = "";
		try {
			for (char t : txt.toCharArray()) {
				String temp = Character.toString(t);
				// Each character is tested on its own against the U+4E00 to U+9FA5 ideograph
				// range, and anything else is copied as it is.
				if (temp.matches("[\\u4E00-\\u9FA5]+")) { // 如果匹配中文的unicode码正则
					// When a character has several readings, only the first is kept.
					pinyin += net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(t, format)[0];
				} else {
					pinyin += Character.toString(t); // 拼音为非中文则输出原值
				}
			}
		} catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e) {
			// A format error stops the loop, and the pinyin built up to that point is returned.
			e.printStackTrace();
		}
		return pinyin;
	}
	
	/**
	 * 汉字转换成拼音首字母，非汉字直接保留，最后去除特殊符号
	 */
	public static String toPinyinInitials(String str) {
		// Every non-word character is stripped at the end, so "张三!" gives "zs": z and s come from
		// the syllables, and the "!" is removed.
		StringBuffer sb = new StringBuffer();
		char[] ch = str.toCharArray();
		net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat defaultFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
		for (char tempChar : ch) {
			// 是汉字追加拼音
			if (tempChar > 128) {
				try {
					// Any character above 128 is looked up, not only ideographs. A null result
					// means it has no pinyin, and the character is dropped.
					String[] temp = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(tempChar, defaultFormat);
					if (temp != null) {
							sb.append(temp[0].charAt(0));//首字母
					}
				} catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e) {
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
