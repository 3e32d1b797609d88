/*
 * Supplies the fields that every request subclass inherits: a cache flag, a cache expiry, a
 * session key, a client id and a version string.
 */
package com.dalravik.tingting.request;

import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.common.helper.LogoutHelper;
import com.dalravik.tingting.util.DeviceInfo;
import com.google.gson.annotations.Expose;

public class BaseRequest {
	@Expose
	public boolean isCache = false;
	@Expose
	public long invalidTime = 1000 * 60 * 5;// 缓存数据过期的时间 默认5分钟过期
	@Expose
	public String session_key = null;
	@Expose
	public String client = null;
	@Expose
	public String version = null;
	
	 /**
	  * Reads the client, version and session key once, when the object is built. A request
	  * therefore keeps the session key from that moment, even if the login state changes later.
	  */
	 public BaseRequest() {
		client = DeviceInfo.getClient();
		version = "android_"+LogoutHelper.getVersionName();
		session_key  = AccountManager.getSessionKey();
	}
	 
	 /**
	  * Lets subclasses replace the 300000 ms default expiry.
	  */
	 protected void setValidTime(long invalidTime){
		 this.invalidTime = invalidTime;
	 }
}
