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
 * Text helpers: counts such as plays, frequencies, station titles, partly coloured text, and tests
 * of a few kinds of link
 */
public class CountFormatter {

	/**
	 * A count, as CommentCountFormatter.format: 12345 is "1.2万", 20000 is "2万"
	 */
	public static String formatCount(int count) {
		return CommentCountFormatter.format(count);
	}

	/**
	 * Same as formatCount
	 */
	public static String format(int count) {
		return formatCount(count);
	}

	/**
	 * A frequency (MHz) with one decimal, e.g. 98.0; the point is always ".", so Double.parseDouble
	 * reads it back
	 */
	public static String format(double frequency) {
		return String.format(Locale.US, "%.1f", frequency);
	}

	/**
	 * Station name and frequency with a space between; the name alone without a frequency
	 */
	public static String formatTitle(String name, String frequency) {
		return TextUtils.isEmpty(frequency) ? name : name + " " + frequency;
	}

	/**
	 * Same as formatTitle
	 */
	public static String format(String name, String frequency) {
		return formatTitle(name, frequency);
	}

	public static boolean isEmpty(String text) {
		return TextUtils.isEmpty(text);
	}

	/**
	 * Shows text, with the characters from start to end in color and style (Typeface's NORMAL, BOLD
	 * and so on)
	 */
	public static void setStyledText(TextView textView, int color, String text, int start, int end,
			int style) {
		SpannableString spannable = new SpannableString(text);
		spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(spannable);
	}

	/**
	 * Same as setStyledText
	 */
	public static void setColorSpan(TextView textView, int color, String text, int start, int end,
			int style) {
		setStyledText(textView, color, text, start, end, style);
	}

	/**
	 * Same as setStyledText
	 */
	public static void setColoredText(TextView textView, int color, String text, int start, int end,
			int style) {
		setStyledText(textView, color, text, start, end, style);
	}

	/**
	 * Same as setStyledText
	 */
	public static void setSpanColor(TextView textView, int color, String text, int start, int end,
			int style) {
		setStyledText(textView, color, text, start, end, style);
	}

	/**
	 * Same as setStyledText
	 */
	public static void setSpannableText(TextView textView, int color, String text, int start, int end,
			int style) {
		setStyledText(textView, color, text, start, end, style);
	}

	/**
	 * Same as setStyledText
	 */
	public static void applyColorSpan(TextView textView, int color, String text, int start, int end,
			int style) {
		setStyledText(textView, color, text, start, end, style);
	}

	/**
	 * Left and right padding of the subscribe and favourite buttons (pixels)
	 */
	public static int getHorizontalPadding(Context context) {
		return (int) context.getResources().getDimension(R.dimen.dip_8);
	}

	/**
	 * Top and bottom padding of the subscribe and favourite buttons (pixels)
	 */
	public static int getVerticalPadding(Context context) {
		return (int) context.getResources().getDimension(R.dimen.dip_2);
	}

	/**
	 * Whether url is the saved play address (then the saved title can be shown as is)
	 */
	public static boolean checkUrl(String url) {
		return !TextUtils.isEmpty(url) && url.equals(PlayCache.getCurrentPlayInfo().get(0));
	}

	/**
	 * A page on the app's server: opened with POST, with the encrypted user parameters
	 */
	public static boolean isPostUrl(String url) {
		return url != null && url.startsWith(Platform.baseUrl);
	}

	/**
	 * A link to the promotions
	 */
	public static boolean isPromotionUrl(String url) {
		return url != null && url.startsWith(ApiUrls.promotionAreaUrl);
	}

	/**
	 * Same as isPromotionUrl
	 */
	public static boolean isPromotionLink(String url) {
		return isPromotionUrl(url);
	}

	/**
	 * A valid http or https link
	 */
	public static boolean isValidUrl(String url) {
		return URLUtil.isNetworkUrl(url) && URLUtil.isValidUrl(url);
	}
}
