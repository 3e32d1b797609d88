package com.dalravik.tingting.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.common.helper.LogoutHelper;
import com.dalravik.tingting.core.TTApplication;

/**
 * 设备与客户端信息，随请求发给服务器
 */
public class DeviceInfo {

	/**
	 * 网络请求的超时时间，单位秒（HttpRequester 用 30 秒）
	 */
	private static final int TIMEOUT_SECONDS = 30;

	/**
	 * 客户端标识：与 getClientId 相同
	 */
	public static String getClient() {
		return getClientId();
	}

	/**
	 * 客户端标识：第一次使用时生成并保存在配置里，之后不变
	 */
	public static String getClientId() {
		return AppPrefs.getUuid();
	}

	/**
	 * 客户端版本：安装包的 versionName
	 */
	public static String getClientVersion() {
		return LogoutHelper.getVersionName();
	}

	/**
	 * 超时时间，单位秒
	 */
	public static String getTimeout() {
		return String.valueOf(TIMEOUT_SECONDS);
	}

	/**
	 * 安装包是否可调试（android:debuggable）
	 */
	public static boolean isDebuggable() {
		Context context = TTApplication.getAppContext();
		return context != null
				&& (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/**
	 * 系统版本，例如 "9"
	 */
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 设备型号
	 */
	public static String getDeviceModel() {
		return Build.MODEL;
	}
}
