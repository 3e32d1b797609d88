/*
 * Turns a push JSON string into a typed PushBase. The "t" field picks the subclass, title,
 * description, tid and t are copied first, and "v" then supplies the type-specific id or URL. Any
 * failure during parsing yields null instead of an exception.
 */
package com.dalravik.tingting.receiver.push;

import com.dalravik.tingting.receiver.push.impl.PushAlbumImpl;
import com.dalravik.tingting.receiver.push.impl.PushFmImpl;
import com.dalravik.tingting.receiver.push.impl.PushSpecialImpl;
import com.dalravik.tingting.receiver.push.impl.PushUrlImpl;
import com.dalravik.tingting.receiver.push.impl.PushUserFmImpl;
import com.dalravik.tingting.receiver.push.impl.PushVodImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageParser {

	public static PushBase parse(String message) {

		PushBase base = null;

		try {
			JSONObject object = new JSONObject(message);
			// A message without "t", or with a type not listed below, returns null without error.
			if (object.has("t")) {
				String type = object.getString("t");

				if ("vod".equals(type)) {
					base = new PushVodImpl();
					fillBaseFields(base, object);
					// For vod, "v" holds four '#'-separated parts: vod id, playlist id as text,
					// user fm id and user fm program id, so "12#p7#3#45" gives 12, "p7", 3 and 45.
					// Fewer parts or a non-number throws, and the result becomes null.
					final String[] array = object.getString("v").split("#");
					((PushVodImpl) base).setVodId(Integer.parseInt(array[0]));
					((PushVodImpl) base).setPlaylistId(array[1]);
					((PushVodImpl) base).setUserFmId(Integer
							.parseInt(array[2]));
					((PushVodImpl) base).setUserFmProgramId(Integer
							.parseInt(array[3]));

				} else if ("album".equals(type)) {
					base = new PushAlbumImpl();
					fillBaseFields(base, object);
					// For album, "v" holds album id, album type and program id separated by '#',
					// all parsed as integers.
					final String[] array = object.getString("v").split("#");
					((PushAlbumImpl) base).setAlbumId(Integer
							.parseInt(array[0]));
					((PushAlbumImpl) base).setAlbumType(Integer
							.parseInt(array[1]));
					((PushAlbumImpl) base)
							.setProgramId(Integer.parseInt(array[2]));
				} else if ("userfm".equals(type)) {
					base = new PushUserFmImpl();
					fillBaseFields(base, object);
					((PushUserFmImpl) base).setUserFmId(object.getInt("v"));
				} else if ("special".equals(type)) {
					base = new PushSpecialImpl();
					fillBaseFields(base, object);
					((PushSpecialImpl) base).setSpecialId(object.getInt("v"));
				} else if ("fm".equals(type)) {
					base = new PushFmImpl();
					fillBaseFields(base, object);
					((PushFmImpl) base).setFmId(object.getInt("v"));
				} else if ("url".equals(type)) {
					base = new PushUrlImpl();
					fillBaseFields(base, object);
					((PushUrlImpl) base).setUrl(object.getString("v"));
				}
			}
		} catch (Exception e) {
			// JSON, number-format and index errors all land here, so a partly filled object is
			// discarded instead of returned.
			e.printStackTrace();
			base = null;
		}

		return base;
	}

	/**
	 * getString and getInt throw when a key is missing, so all four base fields are required for
	 * every type.
	 */
	private static void fillBaseFields(PushBase base, JSONObject object)
			throws JSONException {
		base.setTitle(object.getString("title"));
		base.setDescription(object.getString("description"));
		base.setTaskId(object.getInt("tid"));
		base.setType(object.getString("t"));
	}
}
