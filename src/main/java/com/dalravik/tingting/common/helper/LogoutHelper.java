package com.dalravik.tingting.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dalravik.tingting.account.AppContextProvider;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.ui.activity.base.ActivityStack;
import com.dalravik.tingting.ui.activity.my.LoginActivity;
import com.dalravik.tingting.ui.activity.my.ReSetCodeActivity;
import com.dalravik.tingting.ui.activity.my.RegisterActivity;

/**
 * Steps shared by login and logout, and the package's version
 */
public class LogoutHelper {

	/**
	 * Prefix of the update package's file name, followed by the version
	 */
	private static final String APK_PREFIX = "tingting";

	/**
	 * Login done: closes the screens of the login flow still open (under the login screen opened
	 * again after a password reset, the register, reset password and earlier login screens are
	 * still on the stack). The login screen closes with them.
	 */
	public static void onLoginSuccess(Activity activity) {
		ActivityStack.getInstance().finishActivities(ReSetCodeActivity.class, RegisterActivity.class,
				LoginActivity.class);
	}

	/**
	 * Logout: empties the prefs of the current user (the likes). The caller clears the account
	 * after.
	 */
	public static void logout(Activity activity) {
		AppContextProvider.getPreferences().edit().clear().commit();
	}

	/**
	 * Prefix of the update package's file name
	 */
	public static String getApkPrefix() {
		return APK_PREFIX;
	}

	/**
	 * The package's versionName; empty when it can't be read
	 */
	public static String getVersionName() {
		PackageInfo info = getPackageInfo();
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	/**
	 * The package's versionCode; "0" when it can't be read
	 */
	public static String getVersion() {
		PackageInfo info = getPackageInfo();
		return String.valueOf(info == null ? 0 : info.versionCode);
	}

	private static PackageInfo getPackageInfo() {
		Context context = TTApplication.getAppContext();
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
