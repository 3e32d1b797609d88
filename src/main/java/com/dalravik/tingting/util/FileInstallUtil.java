package com.dalravik.tingting.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalravik.tingting.core.TTApplication;

import java.io.File;

/**
 * 安装下载好的安装包，以及强制升级被拒绝时退出应用
 */
public class FileInstallUtil {

	private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

	/**
	 * 打开系统的安装界面安装 apkFile。context 可以不是 Activity，所以总是在新的任务里打开。
	 */
	public static void installApk(File apkFile, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), APK_MIME_TYPE);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 退出应用：结束整个进程
	 */
	public static void exitApp() {
		TTApplication.getInstance().exit();
	}
}
