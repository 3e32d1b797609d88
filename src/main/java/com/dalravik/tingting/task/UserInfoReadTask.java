/*
 * Reads a user's page data: requestUserInfo fetches the raw USER_INFO_READ reply text, and
 * parseUserInfo builds the UserInfoReadResponse by hand from its data object. parseUserAllInfo
 * fills the counts, then the viewed user's info with its station, then the optional album,
 * podcast, program, station and forward lists, in that order. A JSONException never reaches the
 * caller. Fields filled before the failure are kept, and the rest stay unset.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.bean.UserAlbumInfo;
import com.dalravik.tingting.bean.ForwardContent;
import com.dalravik.tingting.bean.MyPrivateRadioValue;
import com.dalravik.tingting.bean.UserInfo;
import com.dalravik.tingting.bean.UserInfo.AnchorFmInfo;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.UserInfoReadRequest;
import com.dalravik.tingting.response.UserInfoReadResponse;
import com.dalravik.tingting.response.UserInfoReadResponse.ProgramInfo;
import com.dalravik.tingting.response.UserInfoReadResponse.UserAllInfo;
import com.dalravik.tingting.util.ProcessUtils;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息
 * @ClassName: UserInfoReadTask 
 *
 */
public class UserInfoReadTask extends BaseTask {
	
	public UserInfoReadTask(Context context) {
		super(context);
	}
	public UserInfoReadTask(Context context, boolean isShowLoading) {
		super(context, isShowLoading);
	}

	@Override
	protected Object doLogic(Object[] params) throws Throwable {
		return requestUserInfo((UserInfoReadRequest[]) params);
	}
	
	protected UserInfoReadResponse requestUserInfo(UserInfoReadRequest... params) throws Throwable {
		String jsonStr = ProcessUtils.getResponseText(ApiUrls.USER_INFO_READ, params[0]);
		return parseUserInfo(jsonStr);
	}
    
	/**
	 * Public, so it can parse reply text from any source. If the text is not JSON or lacks a data
	 * object, the exception is caught and the returned response has data unset.
	 */
	public UserInfoReadResponse parseUserInfo(String jsonStr) {
		UserInfoReadResponse response = new UserInfoReadResponse();
		try {
			JSONObject json = new JSONObject(jsonStr.toString());
			JSONObject dataJson = json.getJSONObject("data");
			// The response is passed along because UserAllInfo and ProgramInfo are inner classes
			// that need an instance of it to be created.
			response.data = parseUserAllInfo(dataJson,response);//用户所有数据
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return response;
	}

	public UserAllInfo parseUserAllInfo(JSONObject json,UserInfoReadResponse response) {
		UserAllInfo userAllInfo = response.new UserAllInfo();
		try {
			// optInt yields 0 when a count is missing or not numeric, so absent totals read as
			// zero instead of failing.
			userAllInfo.can_send_message = json.optInt("can_send_message");
			userAllInfo.is_follow = json.optInt("is_follow");
			userAllInfo.is_fans = json.optInt("is_fans");
			userAllInfo.follow_total = json.optInt("follow_total");
			userAllInfo.fans_total = json.optInt("fans_total");
			userAllInfo.album_total = json.optInt("album_total");
			userAllInfo.podcast_total = json.optInt("podcast_total");
			userAllInfo.program_total = json.optInt("program_total");
			userAllInfo.user_fm_total = json.optInt("user_fm_total");
			userAllInfo.forward_total = json.optInt("forward_total");
			
			/*用户信息*/
			JSONObject userInfoJson = json.getJSONObject("view_user_info");
			//用户信息
			UserInfo userInfo = new UserInfo();
			// view_user_info was read with getJSONObject, so if it is missing, the catch below
			// leaves view_user_info unset and no list is parsed. The fields here fall back to 0 or
			// an empty string.
			userInfo.anchor_id = userInfoJson.optInt("anchor_id");
			userInfo.anchor_intro = userInfoJson.optString("anchor_intro");
			userInfo.face_url = userInfoJson.optString("face_url");
			userInfo.gender = userInfoJson.optInt("gender");
			userInfo.message_acl = userInfoJson.optInt("message_acl");
			userInfo.nickname = userInfoJson.optString("nickname");
			userInfo.sign = userInfoJson.optString("sign");
			userInfo.userid = userInfoJson.optInt("userid");
			userInfo.vip_level = userInfoJson.optInt("vip_level");
			userInfo.auth_state = userInfoJson.optInt("auth_state");
			
			//电台信息
			JSONObject fmInfoJson = userInfoJson.getJSONObject("anchor_fm_info");
			// anchor_fm_info is just as required, since it was read with getJSONObject just above,
			// and a user without it stops the rest of the parse. AnchorFmInfo is an inner class of
			// UserInfo, hence userInfo.new.
			AnchorFmInfo fmInfo = userInfo.new AnchorFmInfo();
			fmInfo.fm_id = fmInfoJson.optInt("fm_id");
			fmInfo.display = fmInfoJson.optInt("display");
			fmInfo.frequency = fmInfoJson.optString("frequency");
			fmInfo.name = fmInfoJson.optString("name");
			
			// The station is attached to the user, and the user to userAllInfo, before any list is
			// parsed, so a later list failure still keeps them.
			userInfo.anchor_fm_info = fmInfo;
			userAllInfo.view_user_info = userInfo;
			
			/*专辑列表*/
			if (json.has("album_list")) {
				JSONArray albumListJson = json.getJSONArray("album_list");
				ArrayList<UserAlbumInfo> albumList = new ArrayList<UserAlbumInfo>();
				for (int i = 0; i < albumListJson.length(); i++) {
					JSONObject albumJson = albumListJson.getJSONObject(i);
					UserAlbumInfo albumInfo = new UserAlbumInfo();
					
					// Example: {"album_id":5,"update_vod_time":100} gives album_id 5, vod_num 0,
					// and an empty title and cover_base_url.
					albumInfo.album_id = albumJson.optInt("album_id");
					albumInfo.title = albumJson.optString("title");
					albumInfo.cover_base_url = albumJson.optString("cover_base_url");
					albumInfo.vod_num = albumJson.optInt("vod_num");
					// getLong is strict where the other fields use opt calls. An album without
					// update_vod_time throws, the partly built albumList is never stored, and
					// every later list is skipped too.
					albumInfo.update_vod_time = albumJson.getLong("update_vod_time");
					
					albumList.add(albumInfo);
			    }
				// Assigned only after the whole array parses, so album_list is either complete or
				// left unset.
				userAllInfo.album_list = albumList;
			}
			
			/*播客列表*/
			if (json.has("podcast_album_list")) {
				JSONArray podcastAlbumListJson = json.getJSONArray("podcast_album_list");
				ArrayList<UserAlbumInfo> podcastAlbumList = new ArrayList<UserAlbumInfo>();
				for (int i = 0; i < podcastAlbumListJson.length(); i++) {
					JSONObject albumJson = podcastAlbumListJson.getJSONObject(i);
					UserAlbumInfo albumInfo = new UserAlbumInfo();
					
					albumInfo.album_id = albumJson.optInt("album_id");
					albumInfo.title = albumJson.optString("title");
					albumInfo.cover_base_url = albumJson.optString("cover_base_url");
					albumInfo.vod_num = albumJson.optInt("vod_num");
					// The same strict update_vod_time rule as album_list applies, so a failure
					// here keeps album_list but drops this list and all later ones.
					albumInfo.update_vod_time = albumJson.getLong("update_vod_time");
					
					podcastAlbumList.add(albumInfo);
			    }
				userAllInfo.podcast_album_list = podcastAlbumList;
			}
			
			/*节目列表*/
			if (json.has("program_list")) {
				JSONArray programListJson = json.getJSONArray("program_list");
				ArrayList<ProgramInfo> programList = new ArrayList<ProgramInfo>();
				for (int i = 0; i < programListJson.length(); i++) {
					JSONObject programJson = programListJson.getJSONObject(i);
					ProgramInfo  programInfo = response.new ProgramInfo();
					
					programInfo.program_id = programJson.optInt("program_id");
					programInfo.name = programJson.optString("name");
					programInfo.cover_base_url = programJson.optString("cover_base_url");
					programInfo.fm_id = programJson.optInt("fm_id");
					programInfo.fm_name = programJson.optString("fm_name");
					programInfo.frequency = programJson.optString("frequency");
					programInfo.kt_live_url = programJson.optString("kt_live_url");
					programInfo.album_type = programJson.optInt("album_type");
					programInfo.is_showing = programJson.optInt("is_showing");
					programInfo.album_id = programJson.optInt("album_id");
					programInfo.total_play_times = programJson.optInt("total_play_times");
					
					programList.add(programInfo);
			    }
				userAllInfo.program_list = programList;
			}
			
			/*电台列表*/
			if (json.has("user_fm_list")) {
				JSONArray userFmListJson = json.getJSONArray("user_fm_list");
				// Built as a LinkedList, while the other lists are ArrayLists.
				LinkedList<MyPrivateRadioValue> userFmList = new LinkedList<MyPrivateRadioValue>();
				for (int i = 0; i < userFmListJson.length(); i++) {
					JSONObject userFmJson = userFmListJson.getJSONObject(i);
					MyPrivateRadioValue userFmInfo = new  MyPrivateRadioValue();
					
					userFmInfo.user_fm_id = userFmJson.optInt("user_fm_id");
					userFmInfo.fm_name = userFmJson.optString("fm_name");
					userFmInfo.cover_base_url = userFmJson.optString("cover_base_url");
					userFmInfo.audio_num = userFmJson.optInt("audio_num");
					userFmInfo.programme_num = userFmJson.optInt("programme_num");
					userFmInfo.acl = userFmJson.optInt("acl");
					// update_time and is_permit are read strictly. A missing one, or an is_permit
					// that getBoolean cannot read as a boolean, stops the parse before
					// forward_list.
					userFmInfo.update_time = userFmJson.getLong("update_time");
					userFmInfo.is_permit = userFmJson.getBoolean("is_permit");
					userFmInfo.total_play_times = userFmJson.optInt("total_play_times");
					userFmInfo.first_programme_name = userFmJson.optString("first_programme_name");
					userFmInfo.latest_audio_name = userFmJson.optString("latest_audio_name");
					userFmInfo.fm_type = userFmJson.optInt("fm_type");
					userFmInfo.verify_status = userFmJson.optInt("verify_status");
				
					userFmList.add(userFmInfo);
			    }
				userAllInfo.user_fm_list = userFmList;
			}

			/*转发*/
			if (json.has("forward_list")) {
				JSONArray forwardArray = json.getJSONArray("forward_list");
				ArrayList<ForwardContent> forwardList = new ArrayList<ForwardContent>();
				// The empty list goes with the array to the static
				// GetUserForwardListTask.parseForwardList and is stored afterwards. It is stored
				// only if that call returns without a JSONException.
				GetUserForwardListTask.parseForwardList(forwardArray, forwardList);
				userAllInfo.forward_list = forwardList;
			}
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return userAllInfo;
	}    
}
