package com.dalravik.tingting.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.PlayCache;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.common.config.Platform;
import com.dalravik.tingting.common.util.format.CommentCountFormatter;

import java.util.Locale;

/**
 * 文字工具：播放数等计数、频率、电台标题、部分着色的文字，以及几种链接的判断
 */
public class CountFormatter {

	/**
	 * 计数：与 CommentCountFormatter.format 相同，例如 12345 为 "1.2万"，20000 为 "2万"
	 */
	public static String formatCount(int count) {
		return CommentCountFormatter.format(count);
	}

	/**
	 * 同 formatCount
	 */
	public static String format(int count) {
		return formatCount(count);
	}

	/**
	 * 频率（MHz）保留一位小数，例如 98.0；小数点总是 "."，结果可以用 Double.parseDouble 读回
	 */
	public static String format(double frequency) {
		return String.format(Locale.US, "%.1f", frequency);
	}

	/**
	 * 电台名加频率，中间一个空格；没有频率时只有电台名
	 */
	public static String formatTitle(String name, String frequency) {
		return TextUtils.isEmpty(frequency) ? name : name + " " + frequency;
	}

	/**
	 * 同 formatTitle
	 */
	public static String format(String name, String frequency) {
		return formatTitle(name, frequency);
	}

	public static boolean isEmpty(String text) {
		return TextUtils.isEmpty(text);
	}

	/**
	 * 显示 text，并把 start 到 end 的字符设为 color、字形设为 style（Typeface 的 NORMAL、BOLD 等）
	 */
	public static void setStyledText(TextView textView, int color, String text, int start, int end,
			int style) {
		SpannableString spannable = new SpannableString(text);
		spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(spannable);
	}

	/**
	 * 同 setStyledText
	 */
	public static void setColorSpan(TextView textView, int color, String text, int start, int end,
			int style) {
		setStyledText(textView, color, text, start, end, style);
	}

	/**
	 * 同 setStyledText
	 */
	public static void setColoredText(TextView textView, int color, String text, int start, int end,
			int style) {
		setStyledText(textView, color, text, start, end, style);
	}

	/**
	 * 同 setStyledText
	 */
	public static void setSpanColor(TextView textView, int color, String text, int start, int end,
			int style) {
		setStyledText(textView, color, text, start, end, style);
	}

	/**
	 * 同 setStyledText
	 */
	public static void setSpannableText(TextView textView, int color, String text, int start, int end,
			int style) {
		setStyledText(textView, color, text, start, end, style);
	}

	/**
	 * 同 setStyledText
	 */
	public static void applyColorSpan(TextView textView, int color, String text, int start, int end,
			int style) {
		setStyledText(textView, color, text, start, end, style);
	}

	/**
	 * 订阅、收藏按钮左右的内边距（像素）
	 */
	public static int getHorizontalPadding(Context context) {
		return (int) context.getResources().getDimension(R.dimen.dip_8);
	}

	/**
	 * 订阅、收藏按钮上下的内边距（像素）
	 */
	public static int getVerticalPadding(Context context) {
		return (int) context.getResources().getDimension(R.dimen.dip_2);
	}

	/**
	 * url 是否就是保存的当前播放地址（这时保存的标题可以直接显示）
	 */
	public static boolean checkUrl(String url) {
		return !TextUtils.isEmpty(url) && url.equals(PlayCache.getCurrentPlayInfo().get(0));
	}

	/**
	 * 本应用服务器上的网页：以 POST 方式打开，附带加密的用户参数
	 */
	public static boolean isPostUrl(String url) {
		return url != null && url.startsWith(Platform.baseUrl);
	}

	/**
	 * 活动专区的链接
	 */
	public static boolean isPromotionUrl(String url) {
		return url != null && url.startsWith(ApiUrls.promotionAreaUrl);
	}

	/**
	 * 同 isPromotionUrl
	 */
	public static boolean isPromotionLink(String url) {
		return isPromotionUrl(url);
	}

	/**
	 * 合法的 http 或 https 链接
	 */
	public static boolean isValidUrl(String url) {
		return URLUtil.isNetworkUrl(url) && URLUtil.isValidUrl(url);
	}
}
