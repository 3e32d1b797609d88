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
 * 登录、退出登录时的公共步骤，以及安装包的版本信息
 */
public class LogoutHelper {

	/**
	 * 升级安装包文件名的前缀，后面接版本号
	 */
	private static final String APK_PREFIX = "tingting";

	/**
	 * 登录成功：关闭登录流程中还开着的界面（找回密码后重新打开的登录页下面，注册页、重置密码页和
	 * 先前的登录页都还在栈里）。登录页自己也会随之关闭。
	 */
	public static void onLoginSuccess(Activity activity) {
		ActivityStack.getInstance().finishActivities(ReSetCodeActivity.class, RegisterActivity.class,
				LoginActivity.class);
	}

	/**
	 * 退出登录：清空与当前用户相关的配置（喜欢状态）。帐号本身由调用者随后清除。
	 */
	public static void logout(Activity activity) {
		AppContextProvider.getPreferences().edit().clear().commit();
	}

	/**
	 * 升级安装包文件名的前缀
	 */
	public static String getApkPrefix() {
		return APK_PREFIX;
	}

	/**
	 * 安装包的 versionName，读不到时为空串
	 */
	public static String getVersionName() {
		PackageInfo info = getPackageInfo();
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	/**
	 * 安装包的 versionCode，读不到时为 "0"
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
