/*
 * Static helpers for download storage and prompts. They read and write the main preferences and
 * keep the "downlaodPaht" preference pointing at a usable directory. They also list the storage
 * roots and delete any file in a root's downloadFile folder that AlbumCache does not list. The
 * rest show the non-Wi-Fi prompt and start the download service. promptResult is shared static
 * state that each prompt rewrites.
 */
package com.dalravik.tingting.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AlbumCache;
import com.dalravik.tingting.account.AppContextProvider;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.common.dialog.CommonDialog;
import com.dalravik.tingting.play.LibVersionUtil;
import com.dalravik.tingting.ui.activity.base.ActivityStack;
import com.dalravik.tingting.util.FileUtil;
import com.dalravik.tingting.util.PreferenceUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DownloadUtil {
	
	public static final int PROMPT_MOBILE_NETWORK = 0;
	public static final int PROMPT_DOWNLOAD_FLAG = 1;
	
	/**
	 * Holds only the type of the last prompt shown; it is -1 until a prompt sets it.
	 */
	private static int promptResult = -1;
	
	public static void writePreference(String key, String value) {
		PreferenceUtil.putString(AppContextProvider.getMainPrefs(), key, value);
	}

	public static String readPreference(String key) {
		return PreferenceUtil.getString(AppContextProvider.getMainPrefs(), key);
	}
	
	/**
	 * 保证配置文件里有一个可用的存储路径
	 */
	public static void ensureDownloadPath() {
		// Falls back to the primary external storage when the stored path is empty or is no longer
		// an existing, writable directory.
		String path = DownloadUtil.readPreference("downlaodPaht");
		if (!TextUtils.isEmpty(path)) {
			File file = new File(path);
			if (!file.exists() || !file.isDirectory() || !file.canWrite()) {
				writePreference("downlaodPaht", Environment.getExternalStorageDirectory().getPath());
			}
		} else {
			writePreference("downlaodPaht", Environment.getExternalStorageDirectory().getPath());
		}
	}
	
	/**
	 * 校验配置的存储路径，并扫描各存储路径的下载目录，删除缓存中不存在的文件
	 * @param context
	 */
	public static void removeStaleDownloadFiles(Context context) {
		List<String> paths = listStorageRoots(context);
		String configedPath = DownloadUtil.readPreference("downlaodPaht");
		// The configured path must exactly match one of the listed roots; otherwise it is reset to
		// primary storage before the scan.
		if (TextUtils.isEmpty(configedPath) || !paths.contains(configedPath)) {
			DownloadUtil.writePreference("downlaodPaht", Environment.getExternalStorageDirectory().getPath());
		}
		for (int i = 0; i < paths.size(); i++) {
			// Only the downloadFile folder directly under each root is scanned, and only its
			// direct entries are checked.
			File file = new File(paths.get(i) + File.separator + "downloadFile");
			if (file.exists() && file.isDirectory()) {
				// 将已下载和下载中的文件与已下载和下载中的专辑信息做比较，删除不一致的文件 
				deleteUnregisteredFiles(file.listFiles(), AlbumCache.cache);
			}
		}
	}
	
	public static ArrayList<String> listStorageRoots(Context context) {
		ArrayList<String> list = new ArrayList<String>();
		
		try {
			if (LibVersionUtil.isKitKatOrLater()) {
				try {
					// Each app-specific directory is cut back to its volume root. Example:
					// /storage/emulated/0/Android/data/x/files contains 0/Android/ and becomes
					// /storage/emulated/0. A path without that text is kept whole, and duplicates
					// are skipped.
					for (File file : context.getExternalFilesDirs(null)) {
						if (file != null) {
							String path = file.getPath();
							int pos = path.indexOf("0/Android/");
							if (pos != -1) {
								path = path.substring(0, pos+1);
							}
							if (!list.contains(path)) {
								list.add(path);
							}
						}
					}
				} catch (Exception ex) {
					// Any failure here, Exception or Error, leaves only the primary storage path
					// in the list.
					list.clear();
					list.add(Environment.getExternalStorageDirectory().getPath());
				} catch (Error error) {
					list.clear();
					list.add(Environment.getExternalStorageDirectory().getPath());
				}
			} else {
				StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
				// Before KitKat the volume paths come from a hidden StorageManager method reached
				// by reflection, and only existing, writable directories are kept.
				Method method = mStorageManager.getClass().getMethod("getVolumePaths");
				String[] paths = (String[]) method.invoke(mStorageManager);
				for (int i = 0; i < paths.length; i++) {
					// Can store file ?
					File file = new File(paths[i]);
					if (file.exists() && file.isDirectory() && file.canWrite()) {
						list.add(file.toString());
					}
				}
			}
		} catch (Exception ex) {
			// A failure always yields a one-element list holding the primary storage path, so an
			// error never returns an empty list.
			list.clear();
			list.add(Environment.getExternalStorageDirectory().getPath());
		} catch (Error error) {
			list.clear();
			list.add(Environment.getExternalStorageDirectory().getPath());
		}
		return list;
	}
	
	/**
     * 删除已下载文件列表中文件信息在缓存中不存在的文件
     * @param files 文件列表数组
     */
    private static void deleteUnregisteredFiles(File[] files, Map<Integer, Map<Integer, String>> cache) {
    	// A null array from listFiles ends the loop at once. Each file is compared by absolute
    	// path with every audio path in every cached album, so the cost grows as files times
    	// cached entries.
    	for (int i =0; files != null && i < files.length;i++) {
        	String path = files[i].getAbsolutePath(); // 文件路径
        	
        	// 是否在缓存中存在
        	boolean isInCache = false;
        	Iterator<Map.Entry<Integer, Map<Integer, String>>> it = cache.entrySet().iterator();
        	while (it.hasNext()) { // 遍历缓存中的所有专辑
        		Map.Entry<Integer, Map<Integer, String>> entry = it.next();
        		Map<Integer, String> albumMap = entry.getValue(); // 当前专辑
        		Iterator<Map.Entry<Integer, String>> itAlbum = albumMap.entrySet().iterator();
        		while (itAlbum.hasNext()) { // 遍历缓存中单个专辑中的所有音频
        			Map.Entry<Integer, String> itAlbumEntry = itAlbum.next();
        			String audioPath = itAlbumEntry.getValue(); // 音频文件路径
        			if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(audioPath) 
        					&& path.equals(audioPath)) { // 任意一个为空，两个均为空，或均为非空但不相等时，为false
        				isInCache = true;
        				break;
        			}
        		}
        		if (isInCache) {
        			break;
        		}
        	}
        	// Any file with no exact path match in the cache is deleted.
        	if (!isInCache) { // 如果缓存中不存在
        		// 删除文件
        		FileUtil.deleteFile(files[i].toString());
        	}
		}
    }
	
	
	/**
	 * 写入共享文件
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void writeSharedPreference(Context context, String file, String key, String value) {

		 SharedPreferences mySharePerferences   = context.getSharedPreferences(file, Activity.MODE_PRIVATE);
		 SharedPreferences.Editor editor=mySharePerferences.edit();
		 editor.putString(key, value);
		 // commit writes synchronously, before this method returns.
		 editor.commit();
	}
	
	/**
	 * 弹出非WIFI下载的提示对话框，返回所弹出的提示类型
	 */
	public static int showDownloadPrompt() {
		// The dialog is built on whatever activity is on top of the stack.
		Activity activity = ActivityStack.getInstance().getTopActivity();
		
		promptResult = -1;
		// When downloads over mobile networks are allowed, a one-button notice is shown; otherwise
		// the user is offered the settings screen.
		if (AppPrefs.isAudioDownload()) { // 允许非WIFI下载，提示注意流量
			promptResult = PROMPT_MOBILE_NETWORK;
			CommonDialog dlg = new CommonDialog.Builder(activity)
											.setMessage(activity.getResources().getString(R.string.use_2g3g4g_download))
											.setSingleButton(activity.getResources().getString(R.string.I_know), new IgnoreClickListener())
											.create();
			dlg.setOnKeyListener(new DownloadDialogKeyListener());
			dlg.setCanceledOnTouchOutside(false);
			dlg.show();
		} else { // 不允许非WIFI下载，提示开启
			promptResult = PROMPT_DOWNLOAD_FLAG;
			CommonDialog dlg = new CommonDialog.Builder(activity)
											.setMessage(activity.getResources().getString(R.string.set_donwload_flag))
											.setNegativeButton(activity.getResources().getString(R.string.cancel), new CancelClickListener())
											.setPositiveButton(activity.getResources().getString(R.string.Immediately_set), new GoToSettingsListener(activity))
											.create();
			dlg.setCanceledOnTouchOutside(false);
			dlg.setOnKeyListener(new DownloadPromptKeyListener());
			dlg.show();	
		}
		// Returns as soon as the dialog is shown, so the value tells which prompt appeared, not
		// what the user chose.
		return promptResult;
	}
	
	public static void notifyDownloadService(final Context context) {
		Intent intent = new Intent("com.dalravik.tingting.DOWNLOADSERVICE");
		intent.putExtra("sendInfo", "home_add_success");
		// Setting the package makes the intent explicit, which newer Android releases require for
		// startService.
		intent.setPackage("com.dalravik.tingting");
		context.startService(intent);
	}
}
