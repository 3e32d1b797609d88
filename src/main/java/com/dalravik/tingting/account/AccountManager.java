package com.dalravik.tingting.account;

import android.text.TextUtils;

import com.dalravik.tingting.bean.UserInfo;
import com.dalravik.tingting.util.PreferenceUtil;
import com.google.gson.Gson;

/**
 * The current user: the UserInfo a login returns is kept as JSON under "user_info" in the main
 * prefs; a non-empty session_key means logged in. The login account (phone number) is kept apart
 * under "login_name".
 */
public class AccountManager {
	/**
	 * Account types. The ordinals of the first four are the server's vip_level codes (auth_state
	 * maps the same way: 1 is verified). LetterChatAdapter compares vip_level with ordinal()
	 * directly, so the order must not change.
	 */
	public enum AccountType {
		ACCOUNT_ORDINARY, ACCOUNT_AUTH, ACCOUNT_PRESENTER, ACCOUNT_BOKE, ACCOUNT_GUEST
	}

	private static final String KEY_USER_INFO = "user_info";
	private static final String KEY_LOGIN_NAME = "login_name";

	private static UserInfo userInfo;
	private static boolean scrolledToTop;

	/**
	 * The current user; an empty UserInfo when not logged in, never null
	 */
	public static synchronized UserInfo getUserInfo() {
		if (userInfo == null) {
			String json = PreferenceUtil.getString(AppContextProvider.getMainPrefs(), KEY_USER_INFO);
			if (!TextUtils.isEmpty(json)) {
				userInfo = new Gson().fromJson(json, UserInfo.class);
			}
			if (userInfo == null) {
				userInfo = new UserInfo();
			}
		}
		return userInfo;
	}

	public static synchronized void saveUserInfo(UserInfo info) {
		userInfo = info;
		PreferenceUtil.putString(AppContextProvider.getMainPrefs(), KEY_USER_INFO, new Gson().toJson(info));
	}

	public static void setUserInfo(UserInfo info) {
		saveUserInfo(info);
	}

	public static boolean isLoggedIn() {
		return !TextUtils.isEmpty(getUserInfo().session_key);
	}

	public static boolean isLogin() {
		return isLoggedIn();
	}

	public static String getSessionKey() {
		String sessionKey = getUserInfo().session_key;
		return sessionKey == null ? "" : sessionKey;
	}

	public static int getUserId() {
		return getUserInfo().userid;
	}

	public static int getCurrentUserId() {
		return getUserId();
	}

	public static String getNickname() {
		return getUserInfo().nickname;
	}

	public static String getSign() {
		return getUserInfo().sign;
	}

	public static String getFaceUrl() {
		return getUserInfo().face_url;
	}

	public static int getFollowCount() {
		return getUserInfo().follow_total;
	}

	public static int getFansCount() {
		return getUserInfo().fans_total;
	}

	/**
	 * Who may send the user letters (message_acl)
	 */
	public static int getPrivacy() {
		return getUserInfo().message_acl;
	}

	public static void savePrivacy(int messageAcl) {
		UserInfo info = getUserInfo();
		info.message_acl = messageAcl;
		saveUserInfo(info);
	}

	public static void saveName(String nickname) {
		UserInfo info = getUserInfo();
		info.nickname = nickname;
		saveUserInfo(info);
	}

	public static void saveSignature(String sign) {
		UserInfo info = getUserInfo();
		info.sign = sign;
		saveUserInfo(info);
	}

	public static void saveImageUrl(String faceUrl) {
		UserInfo info = getUserInfo();
		info.face_url = faceUrl;
		saveUserInfo(info);
	}

	public static void updateFollowCount(int delta) {
		UserInfo info = getUserInfo();
		info.follow_total += delta;
		saveUserInfo(info);
	}

	/**
	 * The login account (phone number): saved on phone login and registration, cleared on logout
	 */
	public static void setLoginName(String loginName) {
		PreferenceUtil.putString(AppContextProvider.getMainPrefs(), KEY_LOGIN_NAME, loginName);
	}

	public static void saveAccount(String account) {
		setLoginName(account);
	}

	public static void savePhoneNum(String phoneNum) {
		setLoginName(phoneNum);
	}

	public static String getPhoneNumber() {
		return PreferenceUtil.getString(AppContextProvider.getMainPrefs(), KEY_LOGIN_NAME);
	}

	/**
	 * Logout: clears the saved user
	 */
	public static synchronized void clear() {
		userInfo = new UserInfo();
		AppContextProvider.getMainPrefs().edit().remove(KEY_USER_INFO).commit();
	}

	/**
	 * The account type of a vip_level (or auth_state); an unknown code is ACCOUNT_GUEST
	 */
	public static AccountType getAccountType(int code) {
		if (code >= 0 && code < AccountType.ACCOUNT_GUEST.ordinal()) {
			return AccountType.values()[code];
		}
		return AccountType.ACCOUNT_GUEST;
	}

	public static AccountType accountTypeOfLevel(int vipLevel) {
		return getAccountType(vipLevel);
	}

	/**
	 * The current user's account type; ACCOUNT_GUEST when not logged in. A verified user
	 * (vip_level 1) counts as an ordinary one: verification is read from getAuthType
	 */
	public static AccountType getAccountType() {
		if (!isLoggedIn()) {
			return AccountType.ACCOUNT_GUEST;
		}
		AccountType type = getAccountType(getUserInfo().vip_level);
		return type == AccountType.ACCOUNT_AUTH ? AccountType.ACCOUNT_ORDINARY : type;
	}

	public static AccountType getCurrentAccountType() {
		return getAccountType();
	}

	/**
	 * The current user's verification state; ACCOUNT_AUTH when verified
	 */
	public static AccountType getAuthType() {
		if (!isLoggedIn()) {
			return AccountType.ACCOUNT_GUEST;
		}
		return getAccountType(getUserInfo().auth_state);
	}

	/**
	 * Logged in and not an ordinary user
	 */
	public static boolean isVip() {
		AccountType type = getAccountType();
		return type != AccountType.ACCOUNT_GUEST && type != AccountType.ACCOUNT_ORDINARY;
	}

	/**
	 * Records that the user has used "back to top"
	 */
	public static void setScrolledToTop(boolean scrolled) {
		scrolledToTop = scrolled;
	}
}
