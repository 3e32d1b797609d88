package com.dalravik.tingting.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.dalravik.tingting.play.operator.EnumPlayType;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Image addresses and image handling. The server's image addresses may carry a size segment "_WxH"
 * before the extension, e.g. http://host/img/album_12_300x300.jpg; putting another size there gives
 * the picture in that size. Addresses without the segment (such as private radio covers users
 * uploaded) are used as they are.
 */
public class ImageUrlUtil {

	/** The size segment before the extension; a query string may follow the extension */
	private static final Pattern SIZE_PATTERN = Pattern.compile("_\\d+x\\d+(?=\\.\\w+(\\?.*)?$)");

	/** Small: small covers beside lists, the play list's blurred background */
	private static final String SIZE_SMALL = "150x150";
	/** Standard cover: play info, album shares */
	private static final String SIZE_COVER = "300x300";
	/** Large: the player's cover, topic header pictures */
	private static final String SIZE_LARGE = "640x640";
	/** Share thumbnail */
	private static final String SIZE_SHARE = "120x120";

	/**
	 * Puts size in the address's size segment; an empty address or one without the segment comes
	 * back as is
	 */
	private static String resize(String url, String size) {
		if (TextUtils.isEmpty(url)) {
			return url;
		}
		Matcher matcher = SIZE_PATTERN.matcher(url);
		return matcher.find() ? matcher.replaceFirst("_" + size) : url;
	}

	/**
	 * The address at the standard cover size
	 */
	public static String getImageUrl(String url) {
		return resize(url, SIZE_COVER);
	}

	/**
	 * Same as getImageUrl
	 */
	public static String getUrl(String url) {
		return getImageUrl(url);
	}

	/**
	 * The small picture when small is true, else the large one
	 */
	public static String getUrl(String url, boolean small) {
		return resize(url, small ? SIZE_SMALL : SIZE_LARGE);
	}

	/**
	 * Same as getImageUrl
	 */
	public static String formatUrl(String url) {
		return getImageUrl(url);
	}

	/**
	 * Same as getImageUrl
	 */
	public static String buildImageUrl(String url) {
		return getImageUrl(url);
	}

	/**
	 * The share thumbnail's address
	 */
	public static String getShareImageUrl(String url) {
		return resize(url, SIZE_SHARE);
	}

	/**
	 * The player's cover: the programme's cover, else the album's (station's), large; a private
	 * radio's cover as it is. null when both are empty
	 */
	public static String selectImageUrl(String albumUrl, String vodUrl, EnumPlayType playType) {
		return pickPlayImage(albumUrl, vodUrl, playType, SIZE_LARGE);
	}

	/**
	 * The play list's background: picked as by selectImageUrl, small (the background is blurred)
	 */
	public static String getPlayImageUrl(String albumUrl, String vodUrl, EnumPlayType playType) {
		return pickPlayImage(albumUrl, vodUrl, playType, SIZE_SMALL);
	}

	private static String pickPlayImage(String albumUrl, String vodUrl, EnumPlayType playType, String size) {
		String url = !TextUtils.isEmpty(vodUrl) ? vodUrl : albumUrl;
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		if (playType == EnumPlayType.PLAYTYPE_PRIVATE_FM || playType == EnumPlayType.PLAYTYPE_PRIVATE_PROGRAM_FM) {
			return url;
		}
		return resize(url, size);
	}

	/**
	 * Replaces the marks in text that match regex with the drawable of the same name; marks without
	 * such a drawable are taken out
	 */
	public static CharSequence removePattern(Context context, String text, String regex) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		if (text == null) {
			return builder;
		}
		Matcher matcher = Pattern.compile(regex).matcher(text);
		int last = 0;
		while (matcher.find()) {
			builder.append(text, last, matcher.start());
			String name = matcher.group();
			int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
			if (resId != 0) {
				SpannableString image = new SpannableString(name);
				image.setSpan(new ImageSpan(context, resId), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				builder.append(image);
			}
			last = matcher.end();
		}
		builder.append(text, last, text.length());
		return builder;
	}

	/**
	 * Decodes a picture from a Uri; null when it can't be opened or isn't a picture
	 */
	public static Bitmap decodeUri(Context context, Uri uri) {
		InputStream in = null;
		try {
			in = context.getContentResolver().openInputStream(uri);
			return BitmapFactory.decodeStream(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Same as decodeUri
	 */
	public static Bitmap decodeBitmap(Context context, Uri uri) {
		return decodeUri(context, uri);
	}

	/**
	 * Recycles a picture; nothing when null or already recycled
	 */
	public static void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
}
