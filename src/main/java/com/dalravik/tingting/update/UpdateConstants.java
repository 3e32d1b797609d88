/*
 * Holds a shared key, the external-storage subdirectory for APK files, and the message codes that
 * UpdateHandler dispatches on.
 */
package com.dalravik.tingting.update;

import com.dalravik.tingting.common.config.ApiUrls;

public class UpdateConstants {

	public static final String DEFAULT_UPDATE_KEY = ApiUrls.UPDATE_KEY;
	
	public static final String APK_TEMP_DIR = "tingting/apktemp";
	
	public static final int MSG_SHOW_EXIT_DIALOG = 0x0100;
	public static final int MSG_SHOW_UPDATE_DIALOG = 0x0101;
	public static final int MSG_SHOW_ERROR_TOAST = 0x0102;
	
}
