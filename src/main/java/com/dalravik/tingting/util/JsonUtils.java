/*
 * Turns JSON from the server into advert objects and wraps Gson for general conversion.
 * parseAdvert chooses an AdvertBase subclass from style_name and fills its list through
 * parseAdvertPic. It adds tags for 1pic and 3pics, a title for 2pics, 3discs and vs, and only the
 * list for wheel. getTitle, parseAdvertPic and parseTags catch their own JSONException and return
 * whatever they filled so far. Only a missing style_name or list, or a bad list entry, stops
 * parseAdvert itself.
 */
package com.dalravik.tingting.util;

import com.dalravik.tingting.bean.Tags;
import com.dalravik.tingting.response.AdvertResponse.Advert1Pic;
import com.dalravik.tingting.response.AdvertResponse.Advert2Pic;
import com.dalravik.tingting.response.AdvertResponse.Advert3Discs;
import com.dalravik.tingting.response.AdvertResponse.Advert3Pic;
import com.dalravik.tingting.response.AdvertResponse.AdvertBase;
import com.dalravik.tingting.response.AdvertResponse.AdvertPic;
import com.dalravik.tingting.response.AdvertResponse.AdvertVSPic;
import com.dalravik.tingting.response.AdvertResponse.AdvertWhellDetail;
import com.dalravik.tingting.response.SecondClass;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON utilities
 */
public final class JsonUtils {

	private JsonUtils() {
		// deny instantiation
	}

	/**
	 * Builds a new Gson on each call and keeps no shared state.
	 */
	public static String toJson(Object src) {
		Gson gson = new Gson();
		return gson.toJson(src);
	}

	/**
	 * Use this overload with a Type for generic targets such as a list of beans, since a Class
	 * cannot carry type arguments.
	 */
	public static <T> T fromJson(String json, Type type) {
		Gson gson = new Gson();
		return gson.fromJson(json, type);
	}

	public static <T> T fromJson(String json, Class<T> clazz) {
		Gson gson = new Gson();
		return gson.fromJson(json, clazz);
	}

	/**
	 * An unknown style_name matches no branch, so the method returns null. A missing style_name
	 * throws JSONException from getString.
	 */
	public static AdvertBase parseAdvert(JSONObject jObj)  throws JSONException {
		AdvertBase base = null;
		String style_name = jObj.getString("style_name");
		if(style_name.equals("1pic")){// 1pic advert style
			Advert1Pic pic = new Advert1Pic();
			pic.style_name = style_name;
			pic.tags = parseTags(jObj);
			// A missing or non-array list throws JSONException. Casting an entry that is not an
			// object throws ClassCastException.
			JSONArray jArray = jObj.getJSONArray("list");
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject jPic = (JSONObject) jArray.get(i);
				pic.list.add(parseAdvertPic(jPic));
			}
			base = pic;
		}else if(style_name.equals("2pics")){// 2pics advert style
			Advert2Pic pic = new Advert2Pic();
			pic.style_name = style_name;
			pic.un_title = getTitle(jObj);
			JSONArray jArray = jObj.getJSONArray("list");
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject jPic = (JSONObject) jArray.get(i);
				pic.list.add(parseAdvertPic(jPic));
			}
			base = pic;
		}else if(style_name.equals("3pics")){// 3pics advert style
			Advert3Pic pic = new Advert3Pic();
			pic.style_name = style_name;
			pic.tags = parseTags(jObj);
			JSONArray jArray = jObj.getJSONArray("list");
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject jPic = (JSONObject) jArray.get(i);
				pic.list.add(parseAdvertPic(jPic));
			}
			base = pic;
		}else if(style_name.equals("wheel")){// wheel advert style
			// The wheel style gets neither tags nor a title, only the list and style_name.
			AdvertWhellDetail detail = new AdvertWhellDetail();
			JSONArray jArray = jObj.getJSONArray("list");
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject jPic = (JSONObject) jArray.get(i);
				detail.list.add(parseAdvertPic(jPic));
			}
			detail.style_name = style_name;
			base = detail;
		}else if(style_name.equals("3discs")){// 3discs advert style
			Advert3Discs discs = new Advert3Discs();
			discs.style_name = style_name;
			discs.un_title = getTitle(jObj);
			JSONArray jArray = jObj.getJSONArray("list");
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject jPic = (JSONObject) jArray.get(i);
				discs.list.add(parseAdvertPic(jPic));
			}
			base = discs;
		}else if(style_name.equals("vs")){// vs advert style
			AdvertVSPic pic = new AdvertVSPic();
			pic.style_name = style_name;
			pic.un_title = getTitle(jObj);
			JSONArray jArray = jObj.getJSONArray("list");
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject jPic = (JSONObject) jArray.get(i);
				pic.list.add(parseAdvertPic(jPic));
			}
			base = pic;
		}
		
		return base;
	}
	
	/**
	 * Prefers title over un_title and returns an empty string when neither key exists.
	 */
	private static String getTitle(JSONObject jObj) {
		String title = "";
		try{
			if (jObj.has("title"))
				title = jObj.getString("title");
			else if(jObj.has("un_title"))
				title = jObj.getString("un_title");
		}catch(JSONException e){
			e.printStackTrace();
		}
		return title;
	}

	/**
	 * img, is_commerce, prod_id, prod_name and title are required and read first, all in one try
	 * block. If prod_name is missing, img, is_commerce and prod_id stay set, while title and every
	 * optional field keep their defaults.
	 */
	private static AdvertPic parseAdvertPic(JSONObject jObj) {
		AdvertPic pic = new AdvertPic();
		try {
			pic.img = jObj.getString("img");
			pic.is_commerce = jObj.getInt("is_commerce");
			pic.prod_id = jObj.getInt("prod_id");
			pic.prod_name = jObj.getString("prod_name");
			pic.title = jObj.getString("title");
			if(jObj.has("album_type"))
				pic.album_type = jObj.getInt("album_type");
			if(jObj.has("program_id"))
				pic.program_id = jObj.getInt("program_id");
			if(jObj.has("prod_url"))
				pic.prod_url = jObj.getString("prod_url");
			// first_class and second_class are both read into SecondClass, and their id and name
			// are each optional.
			if(jObj.has("first_class")){
				SecondClass firClass = new SecondClass();
				JSONObject firJson = jObj.getJSONObject("first_class");
				if(firJson.has("id"))
					firClass.id = firJson.getInt("id");
				if(firJson.has("name"))
					firClass.name = firJson.getString("name");
				pic.first_class = firClass;
			}
			if(jObj.has("live_is_music")){
				pic.live_is_music = jObj.getInt("live_is_music");
			}
			if (jObj.has("second_class")) {
				SecondClass classes = new SecondClass();
				JSONObject sendJson = jObj.getJSONObject("second_class");
				if(sendJson.has("id"))
					classes.id = sendJson.getInt("id");
				if(sendJson.has("name"))
					classes.name = sendJson.getString("name");
				pic.second_class = classes;
			}
			if(jObj.has("is_show_recommendation"))
				pic.is_show_recommendation = jObj.getInt("is_show_recommendation");
			if(jObj.has("recommendation"))
				pic.recommendation = jObj.getString("recommendation");
			if(jObj.has("album_id"))
				pic.album_id = jObj.getInt("album_id");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return pic;
	}

	/**
	 * When tags is absent the result is an empty list, never null. If the second of three tags
	 * lacks tag_name, the loop stops and only the first tag is returned.
	 */
	private static ArrayList<Tags> parseTags(JSONObject jObj) {
		ArrayList<Tags> tags = new ArrayList<Tags>();
		if (jObj.has("tags")) {
			try {
				JSONArray temp = jObj.getJSONArray("tags");
				for (int j = 0; j < temp.length(); j++) {
					JSONObject json = (JSONObject) temp.get(j);
					Tags tag = new Tags();
					tag.tag_id = json.getInt("tag_id");
					tag.tag_name = json.getString("tag_name");
					tags.add(tag);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return tags;
	}
}
