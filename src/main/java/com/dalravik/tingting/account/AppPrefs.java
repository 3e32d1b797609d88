/*
 * Stores and reads app settings and small pieces of app state as typed key/value pairs. Each
 * method passes a fixed key, or the caller's key, and a default to PreferenceUtil against one of
 * two stores from AppContextProvider: the cache prefs for date stamps and selection values, and
 * the main prefs for everything else. Reads return the default until a setter has written the key.
 * A few methods do more: the play type round-trips through string codes, task ids are kept as a
 * comma list, fm and sub ids switch keys on login state, and getUuid creates its value on demand.
 */
package com.dalravik.tingting.account;

import android.text.TextUtils;

import com.dalravik.tingting.util.PreferenceUtil;
import com.dalravik.tingting.util.TimeUtils;
import com.dalravik.tingting.play.operator.EnumPlayType;

import java.util.UUID;

/**
 * All members are static and the class holds no fields, so every value lives only in the
 * preference stores.
 */
public class AppPrefs {
	public static void setFirstLaunch(boolean isFirst) {
		PreferenceUtil.putBoolean(AppContextProvider.getMainPrefs(), "first", isFirst);
	}

	/**
	 * Defaults to false, so with nothing stored this reads as not a first launch until
	 * setFirstLaunch(true) has been called.
	 */
	public static boolean isFirstLaunch() {
		return PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(), "first", false);
	}

	/**
	 * Uses the key "first_use_app", separate from the "first" key above, so the two flags are set
	 * and read independently.
	 */
	public static void setFirstUseApp(boolean isFirst) {
		PreferenceUtil.putBoolean(AppContextProvider.getMainPrefs(), "first_use_app", isFirst);
	}

	public static boolean isFirstUseApp() {
		return PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(), "first_use_app", false);
	}

	/**
	 * The advert image and advert url sit under two separate keys, and nothing here writes them
	 * together.
	 */
	public static void setAdvertImg(String imgUrl) {
		PreferenceUtil.putString(AppContextProvider.getMainPrefs(), "app_start_advert_img", imgUrl);
	}

	public static String getAdvertImg() {
		return PreferenceUtil.getString(AppContextProvider.getMainPrefs(), "app_start_advert_img");
	}

	public static void setAdvertUrl(String url) {
		PreferenceUtil.putString(AppContextProvider.getMainPrefs(), "app_start_advert_url", url);
	}

	public static String getAdvertUrl() {
		return PreferenceUtil.getString(AppContextProvider.getMainPrefs(), "app_start_advert_url");
	}

	/**
	 * There is no increment method, so updating the count means reading getAdvertShowCount and
	 * writing the new total back here.
	 */
	public static void setAdvertShowCount(int showCount) {
		PreferenceUtil.putInt(AppContextProvider.getMainPrefs(), "app_start_advert_showcount", showCount);
	}

	public static int getAdvertShowCount() {
		// Returns 0 when nothing has been stored.
		return PreferenceUtil.getInt(AppContextProvider.getMainPrefs(), "app_start_advert_showcount", 0);
	}

	public static void setDateStamp(String dateStampKey) {
		// Writes the current TimeFormat1 text into the cache prefs under the caller's key, so
		// isDateStampToday with the same key can compare against it later.
		PreferenceUtil.putString(AppContextProvider.getCachePrefs(), dateStampKey, TimeUtils.getCurrentTime(TimeUtils.TimeFormat.TimeFormat1));
	}

	public static boolean isDateStampToday(String dateStampKey) {
		String lastDate = PreferenceUtil.getString(AppContextProvider.getCachePrefs(), dateStampKey);
		String todayDate = TimeUtils.getCurrentTime(TimeUtils.TimeFormat.TimeFormat1);
		// True only when the stored text equals the current TimeFormat1 text exactly; whether that
		// means the same day depends on what TimeFormat1 includes.
		if (lastDate.equals(todayDate)) {
			return true;
		} else {
			return false;
		}
	}

	public static void setCacheEnabled(boolean isCache) {
		PreferenceUtil.putBoolean(AppContextProvider.getMainPrefs(), "is_cache", isCache);
	}

	public static boolean isCacheEnabled() {
		return PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(), "is_cache", false);
	}
	
	/**
	 * setIntValue, setIntValueAlt and setIntValueCopy all write the caller's key in the main
	 * prefs, so they are interchangeable for the same key.
	 */
	public static void setIntValue(String key, int value) {
		PreferenceUtil.putInt(AppContextProvider.getMainPrefs(), key, value);
	}

	public static int getIntValue(String key) {
		// An unset key returns 0, which can't be told apart from a stored 0; getIntValueOrMinusOne
		// reads the same key with -1 as the default.
		return PreferenceUtil.getInt(AppContextProvider.getMainPrefs(), key, 0);
	}

	public static void setPlayType(EnumPlayType state) {
		// Any value not matched below, such as PLAYTYPE_NONE or null (== comparisons don't throw),
		// leaves the empty string, which getPlayType maps back to PLAYTYPE_NONE.
		String value = "";
		if (state == EnumPlayType.PLAYTYPE_DEMAND) {
			value = "vod";
		} else if (state == EnumPlayType.PLAYTYPE_PRIVATE_FM) {
			value = "private_fm";
		} else if (state == EnumPlayType.PLAYTYPE_LOCAL) {
			value = "local";
		} else if (state == EnumPlayType.PLAYTYPE_LIVE) {
			value = "fm";
		} else if (state == EnumPlayType.PLAYTYPE_PRIVATE_PROGRAM_FM) {
			value = "program_user_fm";
		} else if (state == EnumPlayType.PLAYTYPE_VOD) {
			value = "one_vod";
		} else if (state == EnumPlayType.PLAYTYPE_TODAY) {
			value = "today_vod";
		}
		// The codes here and in getPlayType must stay paired. PLAYTYPE_DEMAND is "vod" while
		// PLAYTYPE_VOD is "one_vod", so changing a code in only one method would restore a
		// different type.
		PreferenceUtil.putString(AppContextProvider.getMainPrefs(), "play_type", value);
	}

	/**
	 * Reverses setPlayType: a stored "private_fm" gives PLAYTYPE_PRIVATE_FM, while "" or any
	 * unknown code falls through to PLAYTYPE_NONE.
	 */
	public static EnumPlayType getPlayType() {
		String value = PreferenceUtil.getString(AppContextProvider.getMainPrefs(), "play_type");
		if (value.equals("fm")) {
			return EnumPlayType.PLAYTYPE_LIVE;
		} else if (value.equals("private_fm")) {
			return EnumPlayType.PLAYTYPE_PRIVATE_FM;
		} else if (value.equals("local")) {
			return EnumPlayType.PLAYTYPE_LOCAL;
		} else if (value.equals("vod")) {
			return EnumPlayType.PLAYTYPE_DEMAND;
		} else if (value.equals("program_user_fm")) {
			return EnumPlayType.PLAYTYPE_PRIVATE_PROGRAM_FM;
		} else if (value.equals("one_vod")) {
			return EnumPlayType.PLAYTYPE_VOD;
		} else if (value.equals("today_vod")) {
			return EnumPlayType.PLAYTYPE_TODAY;
		}
		return EnumPlayType.PLAYTYPE_NONE;
	}

	public static void setPlayTimerStart(long timeStart) {
		PreferenceUtil.putLong(AppContextProvider.getMainPrefs(), "play_timer_start", timeStart);
	}

	public static long getPlayTimerStart() {
		return PreferenceUtil.getLong(AppContextProvider.getMainPrefs(), "play_timer_start", 0l);
	}

	/**
	 * The key string "play_timer_rangle" must stay as written, or ranges saved earlier read back
	 * as 0.
	 */
	public static void setPlayTimerRange(int timerRangle) {
		PreferenceUtil.putInt(AppContextProvider.getMainPrefs(), "play_timer_rangle", timerRangle);
	}

	public static int getPlayTimerRange() {
		return PreferenceUtil.getInt(AppContextProvider.getMainPrefs(), "play_timer_rangle", 0);
	}

	// versionDownloadId
	public static void setVersionDownloadId(long versionDownloadId) {
		PreferenceUtil.putLong(AppContextProvider.getMainPrefs(), "versionDownloadId", versionDownloadId);
	}

	public static long getVersionDownloadId() {
		// Returns 0 when no id has been stored.
		return PreferenceUtil.getLong(AppContextProvider.getMainPrefs(), "versionDownloadId", 0l);
	}

	public static void setInterruptDownload(boolean isInterruptDownload) {
		PreferenceUtil.putBoolean(AppContextProvider.getMainPrefs(), "isInterruptDownload", isInterruptDownload);
	}

	public static boolean isInterruptDownload() {
		return PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(), "isInterruptDownload", false);
	}

	// versionDownloadDate
	public static void setVersionDownloadDate(String dateDownload) {
		PreferenceUtil.putString(AppContextProvider.getMainPrefs(), "versionDownloadDate", dateDownload);
	}

	public static String getVersionDownloadDate() {
		return PreferenceUtil.getString(AppContextProvider.getMainPrefs(), "versionDownloadDate");
	}

	public static void markDcInstalled() {
		// Only ever writes true, and nothing in this class clears "dc_install", so isDcInstalled
		// stays true once it is set.
		PreferenceUtil.putBoolean(AppContextProvider.getMainPrefs(), "dc_install", true);
	}

	public static boolean isDcInstalled() {
		return PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(), "dc_install", false);
	}

	public static void markDcActive() {
		// Like markDcInstalled, this only writes true to "dc_active" and nothing here resets it.
		PreferenceUtil.putBoolean(AppContextProvider.getMainPrefs(), "dc_active", true);
	}

	public static boolean isDcActive() {
		return PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(), "dc_active", false);
	}

	public static int getPlayProgramId() {
		return PreferenceUtil.getInt(AppContextProvider.getMainPrefs(), "play_program_id", 0);
	}

	public static void setPlayProgramId(int plId) {
		PreferenceUtil.putInt(AppContextProvider.getMainPrefs(), "play_program_id", plId);
	}

	public static void setAdvertPointStatus(boolean isadvert) {
		PreferenceUtil.putBoolean(AppContextProvider.getMainPrefs(), "advert_point_status", isadvert);
	}
	public static boolean isAdvertPointStatus(){
		return PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(), "advert_point_status", false);
	}
	public static boolean isCurPlayState() {
		// Defaults to true, unlike the other fixed-key boolean getters here, which default to
		// false.
		return PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(), "cur_play_state", true);// true表示播放，false表示暂停，默认播放
	}

	public static void setCurPlayState(boolean state) {
		PreferenceUtil.putBoolean(AppContextProvider.getMainPrefs(), "cur_play_state", state);
	}

	public static void setServerTime(long stimes) {
		PreferenceUtil.putLong(AppContextProvider.getMainPrefs(), "server_time", stimes);
	}

	public static long getServerTime() {
		// Returns 0 when no server time has been stored.
		return PreferenceUtil.getLong(AppContextProvider.getMainPrefs(), "server_time", 0l);
	}

	public static void setPlayOn4G(boolean isPlayOn4G) {
		PreferenceUtil.putBoolean(AppContextProvider.getMainPrefs(), "is4GPlay", isPlayOn4G);
	}

	public static boolean isPlayOn4G() {
		// Reads false until setPlayOn4G(true) has been stored.
		return PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(), "is4GPlay", false);
	}

	public static void setAudioDownload(boolean isDownload) {
		PreferenceUtil.putBoolean(AppContextProvider.getMainPrefs(), "isAudioDownload", isDownload);
	}

	public static boolean isAudioDownload() {
		return PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(), "isAudioDownload", false);
	}

	public static void setIntValueAlt(String prefix, int value) {
		// The prefix argument is used as the whole key, with nothing appended, so this behaves the
		// same as setIntValue.
		PreferenceUtil.putInt(AppContextProvider.getMainPrefs(), prefix, value);
	}

	public static int getIntValueAlt(String prefix) {
		return PreferenceUtil.getInt(AppContextProvider.getMainPrefs(), prefix, 0);
	}

	public static void setNetworkAllowed(boolean enabled) {
		PreferenceUtil.putBoolean(AppContextProvider.getMainPrefs(), "allow_network", enabled);
	}

	public static boolean isNetworkAllowed() {
		return PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(), "allow_network", false);
	}

	public static void setGlobalConfig(String url) {
		// The argument is named url, but it is stored as plain text under "global_config" with no
		// checking.
		PreferenceUtil.putString(AppContextProvider.getMainPrefs(), "global_config", url);
	}

	public static String getGlobalConfig() {
		return PreferenceUtil.getString(AppContextProvider.getMainPrefs(), "global_config");
	}

	public static void setActivityStatus(int isStart) {
		PreferenceUtil.putInt(AppContextProvider.getMainPrefs(), "activity_status", isStart);
	}

	public static boolean isActivityActive() {
		// Any non-zero status counts as active: a stored 1, 2 or -1 all give true, while 0 or an
		// unset key give false.
		int status = PreferenceUtil.getInt(AppContextProvider.getMainPrefs(), "activity_status", 0);
		if (0 == status) {
			return false;
		} else {
			return true;
		}
	}

	public static void setFirstStartAppTime(String time) {
		// The first start time is a string under one key, and setFirstUseTime keeps a long under
		// another; nothing keeps the two in step.
		PreferenceUtil.putString(AppContextProvider.getMainPrefs(), "first_start_app_time", time);
	}

	public static String getFirstStartAppTime() {
		return PreferenceUtil.getString(AppContextProvider.getMainPrefs(), "first_start_app_time");
	}

	public static void setFirstUseTime(long time) {
		PreferenceUtil.putLong(AppContextProvider.getMainPrefs(), "first_use_time", time);
	}

	public static long getFirstUseTime() {
		return PreferenceUtil.getLong(AppContextProvider.getMainPrefs(), "first_use_time", 0l);
	}

	// 任务id以逗号分隔保存，末尾带一个逗号
	public static String getOpenTaskIds() {
		String ids = PreferenceUtil.getString(AppContextProvider.getMainPrefs(), "open_taskid");
		// TextUtils.isEmpty covers both null and "", so callers get "" instead of null.
		if (TextUtils.isEmpty(ids)) {
			ids = "";
		} else if (ids.endsWith(",")) {
			ids = ids.substring(0, ids.length() - 1);
		}
		return ids;
	}

	public static void addOpenTaskId(String taskId) {
		// A null or empty taskId replaces the whole stored list with that value instead of
		// appending to it.
		if (TextUtils.isEmpty(taskId)) {
			PreferenceUtil.putString(AppContextProvider.getMainPrefs(), "open_taskid", taskId);
		} else {
			String ids = "";
			// The list is read without its trailing comma, a separator is added if the list is not
			// empty, then the id and a new trailing comma follow. For example, stored "a," plus
			// "b" gives "a,b,". Duplicates aren't checked, so adding "a" again gives "a,b,a,".
			ids = getOpenTaskIds();
			if (!TextUtils.isEmpty(ids)) {
				ids = ids + ",";
			}
			ids = ids + taskId + ",";
			PreferenceUtil.putString(AppContextProvider.getMainPrefs(), "open_taskid", ids);
		}
	}

	public static String getArriveTaskIds() {
		// Uses the same format and trailing-comma handling as getOpenTaskIds, but on the separate
		// key "arrive_taskid".
		String ids = PreferenceUtil.getString(AppContextProvider.getMainPrefs(), "arrive_taskid");
		if (TextUtils.isEmpty(ids)) {
			ids = "";
		} else if (ids.endsWith(",")) {
			ids = ids.substring(0, ids.length() - 1);
		}
		return ids;
	}

	public static void addArriveTaskId(String taskId) {
		// Mirrors addOpenTaskId on "arrive_taskid", including replacing the whole list when taskId
		// is null or empty.
		if (TextUtils.isEmpty(taskId)) {
			PreferenceUtil.putString(AppContextProvider.getMainPrefs(), "arrive_taskid", taskId);
		} else {
			String ids = "";
			ids = getArriveTaskIds();
			if (!TextUtils.isEmpty(ids)) {
				ids = ids + ",";
			}
			ids = ids + taskId + ",";
			PreferenceUtil.putString(AppContextProvider.getMainPrefs(), "arrive_taskid", ids);
		}
	}

	public static void setPushControlFlag(boolean isControl) {
		PreferenceUtil.putBoolean(AppContextProvider.getMainPrefs(), "push_control_flag", isControl);
	}

	public static boolean isPushControlFlag() {
		return PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(), "push_control_flag", false);
	}

	public static void setPushFlag(boolean isControl) {
		// The parameter is named isControl, but this writes "push_flag", which is separate from
		// "push_control_flag".
		PreferenceUtil.putBoolean(AppContextProvider.getMainPrefs(), "push_flag", isControl);
	}

	public static boolean isPushFlag() {
		return PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(), "push_flag", false);
	}

	public static void setPushMessage(String message) {
		PreferenceUtil.putString(AppContextProvider.getMainPrefs(), "push_message", message);
	}

	public static String getPushMessage() {
		return PreferenceUtil.getString(AppContextProvider.getMainPrefs(), "push_message");
	}

	public static void setBaiduChannelId(String message) {
		// Null or empty input is ignored and any earlier stored id is kept, so, unlike the other
		// setters, this can't clear the value.
		if (!TextUtils.isEmpty(message)) {
			PreferenceUtil.putString(AppContextProvider.getMainPrefs(), "baidu_channel_id", message);
		}
	}

	public static String getBaiduChannelId() {
		return PreferenceUtil.getString(AppContextProvider.getMainPrefs(), "baidu_channel_id");
	}

	public static void setPushUnbindForUser(boolean isUnbind) {
		PreferenceUtil.putBoolean(AppContextProvider.getMainPrefs(), "push_is_unbind_for_user", isUnbind);
	}

	public static boolean isPushUnbindForUser() {
		return PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(), "push_is_unbind_for_user", false);
	}

	// seekbar

	public static void setSeekbarStart(long seekbarStart) {
		// The seekbar start, end text, progress and max are four keys written by four separate
		// calls, so a reader may see a mix of values from different updates if only some of them
		// were written.
		PreferenceUtil.putLong(AppContextProvider.getMainPrefs(), "seekbar_start", seekbarStart);
	}

	public static void setSeekbarEnd(String seekbarEnd) {
		PreferenceUtil.putString(AppContextProvider.getMainPrefs(), "seekbar_end", seekbarEnd);
	}

	public static void setSeekbarProgram(int seekbarProgram) {
		PreferenceUtil.putInt(AppContextProvider.getMainPrefs(), "seekbar_program", seekbarProgram);
	}

	public static void setSeekbarProgramMax(int seekbarProgramMax) {
		PreferenceUtil.putInt(AppContextProvider.getMainPrefs(), "seekbar_program_max", seekbarProgramMax);
	}

	public static long getSeekbarStart() {
		return PreferenceUtil.getLong(AppContextProvider.getMainPrefs(), "seekbar_start", 0l);
	}

	public static String getSeekbarEnd() {
		String seekBarEnd = PreferenceUtil.getString(AppContextProvider.getMainPrefs(), "seekbar_end");
		// An unset or empty end falls back to "00:00:00", so the end label shows a zero time
		// rather than empty text, while getSeekbarStart falls back to 0.
		if (TextUtils.isEmpty(seekBarEnd)) {
			return "00:00:00";
		}
		return seekBarEnd;
	}

	public static int getSeekbarProgram() {
		return PreferenceUtil.getInt(AppContextProvider.getMainPrefs(), "seekbar_program", 0);
	}

	public static int getSeekbarProgramMax() {
		return PreferenceUtil.getInt(AppContextProvider.getMainPrefs(), "seekbar_program_max", 0);
	}

	public static boolean isBoolValue(String key) {
		// isBoolValue and isBoolValueAlt read the same store with the same default, so they return
		// the same result for any key.
		return PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(), key, false);
	}

	public static String getStringValue(String key) {
		return PreferenceUtil.getString(AppContextProvider.getMainPrefs(), key);
	}

	public static void setStringValue(String key, String value) {
		PreferenceUtil.putString(AppContextProvider.getMainPrefs(), key, value);
	}

	public static boolean isBoolValueAlt(String key) {
		return PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(), key, false);
	}

	public static void setBoolValue(String key, boolean value) {
		PreferenceUtil.putBoolean(AppContextProvider.getMainPrefs(), key, value);
	}

	public static long getLongValue(String key) {
		// Defaults to -1, unlike the fixed-key long getters here, which default to 0, so -1 can
		// mark a key that was never written.
		return PreferenceUtil.getLong(AppContextProvider.getMainPrefs(), key, -1l);
	}

	public static void setLongValue(String key, long value) {
		PreferenceUtil.putLong(AppContextProvider.getMainPrefs(), key, value);
	}
	
	public static int getIntValueOrMinusOne(String key){
		return PreferenceUtil.getInt(AppContextProvider.getMainPrefs(), key, -1);
	}
	
	public static void setIntValueCopy(String key, int value) {
		// Writes exactly as setIntValue does.
		PreferenceUtil.putInt(AppContextProvider.getMainPrefs(), key, value);
	}
	/**
	 * 设置界面是否锁定了
	 */
	public static void setLock(boolean locked) {
		PreferenceUtil.putBoolean(AppContextProvider.getMainPrefs(), "isLock", locked);
	}
	/**
	 * 获取界面是否锁定了
	 */
	public static boolean isLock() {
		return PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(), "isLock", false);
	}
	
	public static void setLike(boolean liked) {
		// A single global key, so the flag isn't tied to any item.
		PreferenceUtil.putBoolean(AppContextProvider.getMainPrefs(), "isLike", liked);
	}
	
	public static boolean isLike() {
		return PreferenceUtil.getBoolean(AppContextProvider.getMainPrefs(), "isLike", false);
	}
	/**
	 * 设置精选播放的节目个数
	 */
	public static void setSelectionTime(int count) {
		// Kept in the cache prefs rather than the main prefs, as a plain int count.
		PreferenceUtil.putInt(AppContextProvider.getCachePrefs(), "selectionTime", count);
	}
	/**
	 * 获取精选播放的节目个数
	 */
	public static int getSelectionTime() {
		return PreferenceUtil.getInt(AppContextProvider.getCachePrefs(), "selectionTime", 0);
	}
	/**
	 * 设置精选数据的最后更新时间
	 */
	public static void setSelectionRefreshTime(Long refreshTime) {
		PreferenceUtil.putLong(AppContextProvider.getCachePrefs(), "selectionRefreshTime", refreshTime);
	}
	/**
	 * 获取精选数据的最后更新时间
	 */
	public static Long getSelectionRefreshTime() {
		// Kept in the cache prefs, returns 0L when unset, and comes back boxed as a Long.
		return PreferenceUtil.getLong(AppContextProvider.getCachePrefs(), "selectionRefreshTime", 0L);
	}
	
	public static String getFmIds() {
		String ids;
		String key = "fm_ids";
		// The key depends on the login state at call time: logged in reads "fm_ids", otherwise
		// "fm_ids_no". The two states keep separate lists, and a login change switches which list
		// is seen without copying anything.
		if (AccountManager.isLoggedIn()) {
			ids = PreferenceUtil.getString(AppContextProvider.getMainPrefs(), key);
		} else {
			ids = PreferenceUtil.getString(AppContextProvider.getMainPrefs(), key + "_no");
		}
		return ids;
	}
	/**
	 * 设置fm id
	 */
	public static void setFmIds(String ids) {
		String key = "fm_ids";
		// A write made while logged out goes to "fm_ids_no", so a later getFmIds made while logged
		// in won't see it; reads and writes must happen in the same login state.
		if (AccountManager.isLoggedIn()) {
			PreferenceUtil.putString(AppContextProvider.getMainPrefs(), key, ids);
		} else {
			PreferenceUtil.putString(AppContextProvider.getMainPrefs(), key + "_no", ids);
		}
	}

	public static String getSubIds() {
		String key = "sub_ids";
		String ids;
		// Chooses between "sub_ids" and "sub_ids_no" by login state, in the same way as getFmIds.
		if (AccountManager.isLoggedIn()) {
			ids = PreferenceUtil.getString(AppContextProvider.getMainPrefs(), key);
		} else {
			ids = PreferenceUtil.getString(AppContextProvider.getMainPrefs(), key + "_no");
		}
		return ids;
	}

	public static void setSubIds(String ids) {
		String key = "sub_ids";
		// Writes to the key that matches the current login state, so it pairs only with a
		// getSubIds made in that same state.
		if (AccountManager.isLoggedIn()) {
			PreferenceUtil.putString(AppContextProvider.getMainPrefs(), key, ids);
		} else {
			PreferenceUtil.putString(AppContextProvider.getMainPrefs(), key + "_no", ids);
		}
	}

	/**
	 * An id for this installation, made on first use and kept under "uuid".
	 */
	public static String getUuid() {
		String uuid = PreferenceUtil.getString(AppContextProvider.getMainPrefs(), "uuid");
		// An empty stored value counts as missing too. A new random UUID string is saved before it
		// is returned, so later calls get the same value.
		if (TextUtils.isEmpty(uuid)) {
			uuid = UUID.randomUUID().toString();
			PreferenceUtil.putString(AppContextProvider.getMainPrefs(), "uuid", uuid);
		}
		return uuid;
	}
}
