package com.dalravik.tingting.account;

import android.text.TextUtils;

import com.dalravik.tingting.bean.UserInfo;
import com.dalravik.tingting.util.PreferenceUtil;
import com.google.gson.Gson;

/**
 * 当前用户：登录返回的 UserInfo 以 JSON 存在主配置 "user_info" 里，session_key 非空即为已登录。
 * 登录用的帐号（手机号）单独存在 "login_name"。
 */
public class AccountManager {
	/**
	 * 帐号类型。前四个的序号就是服务器的 vip_level 代码（auth_state 也按同一映射：1 为已认证），
	 * LetterChatAdapter 直接拿 vip_level 与 ordinal() 比较，顺序不能改。
	 */
	public enum AccountType {
		ACCOUNT_ORDINARY, ACCOUNT_AUTH, ACCOUNT_PRESENTER, ACCOUNT_BOKE, ACCOUNT_GUEST
	}

	private static final String KEY_USER_INFO = "user_info";
	private static final String KEY_LOGIN_NAME = "login_name";

	private static UserInfo userInfo;
	private static boolean scrolledToTop;

	/**
	 * 当前用户，未登录时为一个空的 UserInfo，不会返回 null
	 */
	public static synchronized UserInfo getUserInfo() {
		if (userInfo == null) {
			String json = PreferenceUtil.getString(AppContextProvider.getContext(), KEY_USER_INFO);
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
		PreferenceUtil.putString(AppContextProvider.getContext(), KEY_USER_INFO, new Gson().toJson(info));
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
	 * 私信接收权限 message_acl
	 */
	public static int getPrivacy() {
		return getUserInfo().message_acl;
	}

	public static void addSubscribeId(int messageAcl) {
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
	 * 登录帐号（手机号），手机登录、注册时保存，退出时置空
	 */
	public static void setLoginName(String loginName) {
		PreferenceUtil.putString(AppContextProvider.getContext(), KEY_LOGIN_NAME, loginName);
	}

	public static void saveAccount(String account) {
		setLoginName(account);
	}

	public static void savePhoneNum(String phoneNum) {
		setLoginName(phoneNum);
	}

	public static String getPhoneNumber() {
		return PreferenceUtil.getString(AppContextProvider.getContext(), KEY_LOGIN_NAME);
	}

	/**
	 * 退出登录：清除保存的用户
	 */
	public static synchronized void clear() {
		userInfo = new UserInfo();
		AppContextProvider.getContext().edit().remove(KEY_USER_INFO).commit();
	}

	/**
	 * vip_level（或 auth_state）对应的帐号类型，不认识的代码为 ACCOUNT_GUEST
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
	 * 当前用户的帐号类型，未登录为 ACCOUNT_GUEST；认证用户（vip_level 1）同普通用户，认证看 getAuthType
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
	 * 当前用户的认证状态，已认证为 ACCOUNT_AUTH
	 */
	public static AccountType getAuthType() {
		if (!isLoggedIn()) {
			return AccountType.ACCOUNT_GUEST;
		}
		return getAccountType(getUserInfo().auth_state);
	}

	/**
	 * 已登录且不是普通用户
	 */
	public static boolean isVip() {
		AccountType type = getAccountType();
		return type != AccountType.ACCOUNT_GUEST && type != AccountType.ACCOUNT_ORDINARY;
	}

	/**
	 * 记录用户用过“回到顶部”
	 */
	public static void setScrolledToTop(boolean scrolled) {
		scrolledToTop = scrolled;
	}
}
