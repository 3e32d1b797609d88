/*
 * Holds static helpers for the audio cache folder and the playback files kept in it.
 * prepareCacheFolder must run first, because CACHE_DIR stays null until then and the file checks
 * treat an empty or null directory as "no file". The current-media file is read once and then
 * deleted, and hasPlayFile also deletes it, so either call consumes it. getCurrentPlayContent
 * reads from PlayCache instead of the cache folder.
 */
package com.dalravik.tingting.play;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.dalravik.tingting.account.PlayCache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class AudioUtil {
    public static final String TAG = "TTFM/AudioUtil >> ";
    
    /**
     * Set only by prepareCacheFolder and shared by every file helper in this class.
     */
    public static String CACHE_DIR = null;
    
    /**
     * Check SDCard is permit.
     * 
     * @return if sdcard is permit return true, else return false.
     */
    public static boolean hasExternalStorage() {
        String status = Environment.getExternalStorageState();
        if(status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }
    
    /**
     * 判断是否需要恢复播放内容
     */
    public static boolean hasPlayListFile() {
        // Only checks that the list file exists; it does not read it.
        return !TextUtils.isEmpty(CACHE_DIR) && new File(CACHE_DIR + "/MediaList.txt").exists();
    }

	/**
	 * Deletes the file when it finds it, so the first call returns true and a second call returns
	 * false.
	 */
	public static boolean hasPlayFile() {
		boolean isExist = false;
		if (!TextUtils.isEmpty(CACHE_DIR)){
			File file = new File(CACHE_DIR + "/CurrentMedia.txt");
			if (file.exists()) {
				file.delete();
				isExist = true;
			}
		}
		return isExist;
	}
	
    /**
     * 获得当前要播放的内容
     */
	public static String getCurrentPlayUrl() {
		String currentMediaUrl = "";
		File file = new File(CACHE_DIR + "/CurrentMedia.txt");
		// hasPlayFile() would delete the file before it is read
		if (!TextUtils.isEmpty(CACHE_DIR) && file.exists()) {
			FileInputStream fis = null;
			BufferedReader br = null;
			try {
				fis = new FileInputStream(file);
				br = new BufferedReader(new InputStreamReader(fis));

				// Only the first line is returned. An empty file yields null, not the empty
				// string, because readLine returns null at end of stream. Any read error is
				// ignored and leaves the empty string.
				currentMediaUrl = br.readLine();
			} catch (Exception e) {
			} finally {
				try {
					if (br != null) {
						br.close();
					}
					if (fis != null) {
						fis.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			// The file is deleted even when reading failed, so it is only ever read once.
			file.delete();
		}
		
		return currentMediaUrl;
	}
    
    /**
     * Choose the cache dir
     */
    @SuppressLint("NewApi")
    public static void prepareCacheFolder(Context context) {
        // The app's external cache directory is used when storage is mounted and the platform
        // returns one.
        if(hasExternalStorage() && context.getExternalCacheDir()!= null) {
            
            CACHE_DIR = context.getExternalCacheDir().getPath();
        } else {
            // The fallback builds the app-specific cache path under the external storage root from
            // the package name.
            CACHE_DIR = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + context.getPackageName() + "/cache";
        }
        // Creates the folder and any missing parents; the result is not checked.
        new File(CACHE_DIR).mkdirs();
    }
    
    public static String getCurrentPlayContent() {
        // Returns the first entry of PlayCache's current play info.
        return PlayCache.getCurrentPlayInfo().get(0);
    }
}
