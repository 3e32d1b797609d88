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
 * 图片地址与图片处理。
 * 服务器的图片地址可以在扩展名前带尺寸段“_宽x高”，例如 http://host/img/album_12_300x300.jpg；
 * 把这一段换成别的尺寸就得到该尺寸的图片。不带尺寸段的地址（如用户上传的私人电台封面）原样使用。
 */
public class ImageUrlUtil {

	/** 扩展名前的尺寸段，扩展名后可带查询串 */
	private static final Pattern SIZE_PATTERN = Pattern.compile("_\\d+x\\d+(?=\\.\\w+(\\?.*)?$)");

	/** 小图：列表旁的小封面、播放列表的模糊背景 */
	private static final String SIZE_SMALL = "150x150";
	/** 标准封面：播放信息、专辑分享 */
	private static final String SIZE_COVER = "300x300";
	/** 大图：播放页封面、专题头图 */
	private static final String SIZE_LARGE = "640x640";
	/** 分享缩略图 */
	private static final String SIZE_SHARE = "120x120";

	/**
	 * 把地址中的尺寸段换成 size；空地址或不带尺寸段的地址原样返回
	 */
	private static String resize(String url, String size) {
		if (TextUtils.isEmpty(url)) {
			return url;
		}
		Matcher matcher = SIZE_PATTERN.matcher(url);
		return matcher.find() ? matcher.replaceFirst("_" + size) : url;
	}

	/**
	 * 标准封面尺寸的地址
	 */
	public static String getImageUrl(String url) {
		return resize(url, SIZE_COVER);
	}

	/**
	 * 同 getImageUrl
	 */
	public static String getUrl(String url) {
		return getImageUrl(url);
	}

	/**
	 * small 为 true 时取小图，否则取大图
	 */
	public static String getUrl(String url, boolean small) {
		return resize(url, small ? SIZE_SMALL : SIZE_LARGE);
	}

	/**
	 * 同 getImageUrl
	 */
	public static String formatUrl(String url) {
		return getImageUrl(url);
	}

	/**
	 * 同 getImageUrl
	 */
	public static String buildImageUrl(String url) {
		return getImageUrl(url);
	}

	/**
	 * 分享缩略图的地址
	 */
	public static String getShareImageUrl(String url) {
		return resize(url, SIZE_SHARE);
	}

	/**
	 * 播放页封面：优先节目封面，没有时用专辑（电台）封面，取大图；私人电台的封面原样使用。两者都为空时返回 null
	 */
	public static String selectImageUrl(String albumUrl, String vodUrl, EnumPlayType playType) {
		return pickPlayImage(albumUrl, vodUrl, playType, SIZE_LARGE);
	}

	/**
	 * 播放列表的背景图：取图规则同 selectImageUrl，取小图（背景会被模糊）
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
	 * 把文本中与 regex 匹配的标记换成同名的图片（drawable）；没有同名图片的标记从文本中去掉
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
	 * 从 Uri 解码图片；打不开或不是图片时返回 null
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
	 * 同 decodeUri
	 */
	public static Bitmap decodeBitmap(Context context, Uri uri) {
		return decodeUri(context, uri);
	}

	/**
	 * 回收图片；null 或已回收时不做处理
	 */
	public static void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
}
