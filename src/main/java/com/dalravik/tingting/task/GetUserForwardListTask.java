/*
 * Loads a user's forward list from USER_FORWARD_LIST_URL and parses it by hand with org.json.
 * getUserForwardList fetches the raw text for the first request and passes it to
 * parseUserForwardList, which reaches data.list and hands the array to parseForwardList. That
 * builds one ForwardContent per entry, with its user fields, @-user lists and a content_info
 * object that parseContentInfo picks from content_type. Parsed entries are appended to the
 * response's forwardMaps in array order, and a malformed entry is dropped without stopping the
 * rest.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.bean.ForwardContent;
import com.dalravik.tingting.bean.UserInfo;
import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.GetUserForwardListRequest;
import com.dalravik.tingting.response.GetUserForwardListReponse;
import com.dalravik.tingting.util.ProcessUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserForwardListTask extends BaseTask {

	public GetUserForwardListTask(Context context) {
		super(context);
	}

	@Override
	protected Object doLogic(Object... params) throws Throwable {
		// params must be a GetUserForwardListRequest[] at runtime for this cast.
		return getUserForwardList((GetUserForwardListRequest[]) params);
	}

	/**
	 * The string returned by ProcessUtils.getResponseText is parsed as JSON text. Only requests[0] is
	 * used.
	 */
	protected GetUserForwardListReponse getUserForwardList(GetUserForwardListRequest... requests)
			throws Throwable {

		// An empty requests array throws ArrayIndexOutOfBoundsException before getResponseText is
		// called.
		String responseText = ProcessUtils.getResponseText(ApiUrls.USER_FORWARD_LIST_URL, requests[0]);
		return parseUserForwardList(responseText);
	}

	/**
	 * json must not be null; calling toString on null throws a NullPointerException, which is not
	 * caught. Text that is not valid JSON, or a missing data object or list array, is rethrown as
	 * a RuntimeException so the caller sees that the load failed.
	 */
	public GetUserForwardListReponse parseUserForwardList(String json) {
		GetUserForwardListReponse response = new GetUserForwardListReponse();
		try {
			JSONObject jsonObject = new JSONObject(json.toString());
			// Replaces the root with its data object, so the expected shape is
			// {"data":{"list":[...]}}.
			jsonObject = jsonObject.getJSONObject("data");
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			// Failures inside single entries are caught in parseForwardList, so only a bad root,
			// data or list reaches the catch below.
			parseForwardList(jsonArray, response.forwardMaps);
		} catch (JSONException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return response;
	}

	/**
	 * Appends one ForwardContent per array element to forwardListMaps, which the caller owns and
	 * which is not cleared, so parsing twice into the same list duplicates entries. Scalar fields
	 * use optInt and optString and fall back to defaults such as 0, while at_users, at_users_info,
	 * user_info and send_user_info are required: getJSONArray and getJSONObject throw for a
	 * missing key and that entry is skipped.
	 */
	public static ForwardContent parseForwardList(JSONArray jsonArray,
				ArrayList<ForwardContent> forwardListMaps) {
		ForwardContent forwardContent = null;
		for (int i = 0; i < jsonArray.length(); i++) {
				try {
						// A fresh object per element means a half-filled entry from a failed
						// element is never added.
						forwardContent = new ForwardContent();
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						forwardContent.forward_id=jsonObject.optInt("forward_id");
						forwardContent.send_userid = jsonObject.optInt("send_userid");
						forwardContent.content_id = jsonObject.optInt("content_id");
						forwardContent.content_type = jsonObject.optInt("content_type");
						forwardContent.audio_type = jsonObject.optInt("audio_type");
						forwardContent.audio_text = jsonObject.optString("audio_text");
						forwardContent.audio_url = jsonObject.optString("audio_url");
						forwardContent.ctime = jsonObject.optInt("ctime");
					// A missing or non-array at_users throws JSONException and drops the whole
					// entry.
					JSONArray atUsersArray = jsonObject.getJSONArray("at_users");
					ArrayList<Integer> atUsers = new ArrayList<>();
					for (int j = 0; j < atUsersArray.length(); j++) {
						// Each id goes through optInt, so a non-numeric element becomes 0 instead
						// of failing, e.g. [12,"x"] gives [12, 0].
						atUsers.add(atUsersArray.optInt(j));
					}
					forwardContent.at_users = atUsers;
					// Read independently of at_users, so the two lists need not match in count or
					// order.
					JSONArray atUsersInfoArray = jsonObject.getJSONArray("at_users_info");
					ArrayList<UserInfo> userInfos = new ArrayList<UserInfo>();
					for (int j = 0; j < atUsersInfoArray.length(); j++) {
						UserInfo atUserList_info = new UserInfo();
						// A non-object element here throws JSONException, and the whole forward
						// entry is skipped.
						atUserList_info.nickname = atUsersInfoArray.getJSONObject(j).optString("nickname");
						atUserList_info.userid= atUsersInfoArray.getJSONObject(j).optInt("userid");
						atUserList_info.face_url= atUsersInfoArray.getJSONObject(j).optString("face_url");
						userInfos.add(atUserList_info);
					}
					forwardContent.at_users_info = userInfos;
					// user_info and send_user_info are both required objects, each read with the
					// same userid, nickname and face_url keys.
					JSONObject userInfoObject = jsonObject.getJSONObject("user_info");
					UserInfo userInfo = new UserInfo();
					userInfo.userid= userInfoObject.optInt("userid");
					userInfo.nickname= userInfoObject.optString("nickname");
					userInfo.face_url= userInfoObject.optString("face_url");
					forwardContent.user_info = userInfo;
					JSONObject sendUserInfoObject = jsonObject.getJSONObject("send_user_info");
					UserInfo send_user_info = new UserInfo();
					send_user_info.userid= sendUserInfoObject.optInt("userid");
					send_user_info.nickname= sendUserInfoObject.optString("nickname");
					send_user_info.face_url= sendUserInfoObject.optString("face_url");
					forwardContent.send_user_info = send_user_info;
				    // Parsed last, after every required field has succeeded; it may come back null
				    // for an unknown content_type or a missing content_info, and the entry is
				    // still added.
				    forwardContent.content_info = parseContentInfo(jsonObject,forwardContent);
			    	forwardListMaps.add(forwardContent);
				} catch (JSONException e) {
					// Only this element is lost; the loop continues with the next index, so the
					// output keeps the order of the surviving elements.
					e.printStackTrace();
				}
			}
		return null;
	}

	/**
	 * 更新contentinfo内容
	 * */
	public static ForwardContent.ContentInfo parseContentInfo(JSONObject jsonObject, ForwardContent forwardContent) throws com.google.gson.JsonParseException {
		// Stays null when content_type is not 1, 2, 3, 4, 5, 8 or 9, including 6, 7 and the 0 that
		// optInt gives for a missing key.
		ForwardContent.ContentInfo contentInfo = null;
		try {
			// Read before the type check, so a missing content_info returns null through the catch
			// whatever the type.
			JSONObject contentObject = jsonObject.getJSONObject("content_info");
			// content_type is read again from the entry JSON on each branch; when called from
			// parseForwardList this matches forwardContent.content_type, which came from the same
			// key.
			if(jsonObject.optInt("content_type")==1){
				// Type 1 builds a ForwardAudio; the qualified forwardContent.new creates an
				// inner-class instance bound to that enclosing entry.
				contentInfo=forwardContent.new ForwardAudio();
				((ForwardContent.ForwardAudio) contentInfo).album_id = contentObject.optInt("album_id");
				((ForwardContent.ForwardAudio) contentInfo).album_name = contentObject.optString("album_name");
				((ForwardContent.ForwardAudio) contentInfo).vod_id = contentObject.optInt("vod_id");
				((ForwardContent.ForwardAudio) contentInfo).audio_name = contentObject.optString("audio_name");
				((ForwardContent.ForwardAudio) contentInfo).cover_base_url = contentObject.optString("cover_base_url");
				((ForwardContent.ForwardAudio) contentInfo).play_url = contentObject.optString("play_url");
				((ForwardContent.ForwardAudio) contentInfo).is_delete = contentObject.optInt("is_delete");
				((ForwardContent.ForwardAudio) contentInfo).face_url = contentObject.optString("face_url");
				((ForwardContent.ForwardAudio) contentInfo).userid = contentObject.optInt("userid");
				((ForwardContent.ForwardAudio) contentInfo).nickname = contentObject.optString("nickname");
			}else if(jsonObject.optInt("content_type")==2){
				// Type 2 builds a ForwardAlbum, e.g. content_info {"album_id":7,"title":"T"} gives
				// album_id 7 and title T, with the other fields at their opt defaults.
				contentInfo=forwardContent.new ForwardAlbum();
				((ForwardContent.ForwardAlbum) contentInfo).album_id = contentObject.optInt("album_id");
				((ForwardContent.ForwardAlbum) contentInfo).title = contentObject.optString("title");
				((ForwardContent.ForwardAlbum) contentInfo).cover_base_url = contentObject.optString("cover_base_url");
				((ForwardContent.ForwardAlbum) contentInfo).is_delete = contentObject.optInt("is_delete");
				((ForwardContent.ForwardAlbum) contentInfo).userid = contentObject.optInt("userid");
				((ForwardContent.ForwardAlbum) contentInfo).nickname = contentObject.optString("nickname");
				((ForwardContent.ForwardAlbum) contentInfo).face_url = contentObject.optString("face_url");
			}else if(jsonObject.optInt("content_type")==3){
				// Type 3 builds a ForwardProgram; unlike the other branches it reads no userid,
				// face_url or nickname.
				contentInfo=forwardContent.new ForwardProgram();
				((ForwardContent.ForwardProgram) contentInfo).program_id = contentObject.optInt("program_id");
				((ForwardContent.ForwardProgram) contentInfo).fm_id = contentObject.optInt("fm_id");
				((ForwardContent.ForwardProgram) contentInfo).album_id = contentObject.optInt("album_id");
				((ForwardContent.ForwardProgram) contentInfo).cover_base_url = contentObject.optString("cover_base_url");
				((ForwardContent.ForwardProgram) contentInfo).name = contentObject.optString("name");
				((ForwardContent.ForwardProgram) contentInfo).fm_name = contentObject.optString("fm_name");
				((ForwardContent.ForwardProgram) contentInfo).frequency = contentObject.optString("frequency");
				((ForwardContent.ForwardProgram) contentInfo).is_delete = contentObject.optInt("is_delete");
			}else if(jsonObject.optInt("content_type")==4){
				// Type 4 builds a ForwardFm; frequency is kept as a string, as in type 3.
				contentInfo=forwardContent.new ForwardFm();
				((ForwardContent.ForwardFm) contentInfo).fm_id = contentObject.optInt("fm_id");
				((ForwardContent.ForwardFm) contentInfo).name = contentObject.optString("name");
				((ForwardContent.ForwardFm) contentInfo).frequency = contentObject.optString("frequency");
				((ForwardContent.ForwardFm) contentInfo).radio_id = contentObject.optInt("radio_id");
				((ForwardContent.ForwardFm) contentInfo).radio_name = contentObject.optString("radio_name");
				((ForwardContent.ForwardFm) contentInfo).cover_base_url = contentObject.optString("cover_base_url");
				((ForwardContent.ForwardFm) contentInfo).is_delete = contentObject.optInt("is_delete");
				((ForwardContent.ForwardFm) contentInfo).userid = contentObject.optInt("userid");
				((ForwardContent.ForwardFm) contentInfo).face_url = contentObject.optString("face_url");
				((ForwardContent.ForwardFm) contentInfo).nickname = contentObject.optString("nickname");
			}else if(jsonObject.optInt("content_type")==5){
				contentInfo=forwardContent.new ForwardSpeech();
				((ForwardContent.ForwardSpeech) contentInfo).speech_id = contentObject.optInt("speech_id");
				((ForwardContent.ForwardSpeech) contentInfo).audio_ori_type = contentObject.optInt("audio_ori_type");
				((ForwardContent.ForwardSpeech) contentInfo).audio_text = contentObject.optString("audio_text");
				((ForwardContent.ForwardSpeech) contentInfo).audio_full_url = contentObject.optString("audio_full_url");
				((ForwardContent.ForwardSpeech) contentInfo).duration = contentObject.optInt("duration");
				((ForwardContent.ForwardSpeech) contentInfo).is_delete = contentObject.optInt("is_delete");
				((ForwardContent.ForwardSpeech) contentInfo).userid = contentObject.optInt("userid");
				((ForwardContent.ForwardSpeech) contentInfo).face_url = contentObject.optString("face_url");
				((ForwardContent.ForwardSpeech) contentInfo).nickname = contentObject.optString("nickname");
			}else if(jsonObject.optInt("content_type")==8){
				// Type 8 builds a ForwardRadio keyed by user_fm_id.
				contentInfo=forwardContent.new ForwardRadio();
				((ForwardContent.ForwardRadio) contentInfo).user_fm_id = contentObject.optInt("user_fm_id");
				((ForwardContent.ForwardRadio) contentInfo).fm_name = contentObject.optString("fm_name");
				((ForwardContent.ForwardRadio) contentInfo).cover_base_url = contentObject.optString("cover_base_url");
				((ForwardContent.ForwardRadio) contentInfo).fm_type = contentObject.optInt("fm_type");
				((ForwardContent.ForwardRadio) contentInfo).is_delete = contentObject.optInt("is_delete");
				((ForwardContent.ForwardRadio) contentInfo).userid = contentObject.optInt("userid");
				((ForwardContent.ForwardRadio) contentInfo).face_url = contentObject.optString("face_url");
				((ForwardContent.ForwardRadio) contentInfo).nickname = contentObject.optString("nickname");
			}else if(jsonObject.optInt("content_type")==9){
				contentInfo=forwardContent.new ForwardRadioProgram();
				((ForwardContent.ForwardRadioProgram) contentInfo).fm_programme_id = contentObject.optInt("fm_programme_id");
				((ForwardContent.ForwardRadioProgram) contentInfo).user_fm_id = contentObject.optInt("user_fm_id");
				((ForwardContent.ForwardRadioProgram) contentInfo).user_fm_name = contentObject.optString("user_fm_name");
				((ForwardContent.ForwardRadioProgram) contentInfo).programme_name = contentObject.optString("programme_name");
				((ForwardContent.ForwardRadioProgram) contentInfo).cover_base_url = contentObject.optString("cover_base_url");
				((ForwardContent.ForwardRadioProgram) contentInfo).is_delete = contentObject.optInt("is_delete");
				((ForwardContent.ForwardRadioProgram) contentInfo).userid = contentObject.optInt("userid");
				((ForwardContent.ForwardRadioProgram) contentInfo).face_url = contentObject.optString("face_url");
				((ForwardContent.ForwardRadioProgram) contentInfo).nickname = contentObject.optString("nickname");
			}
		} catch (JSONException e) {
			// Field reads use opt methods and do not throw, so this only catches a missing or
			// non-object content_info.
			e.printStackTrace();

		}
		return contentInfo;
	}
}
