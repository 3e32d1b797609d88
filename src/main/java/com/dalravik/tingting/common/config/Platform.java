package com.dalravik.tingting.common.config;

/**
 * The server's address. baseUrl is the system property "tingting.baseUrl" when it is set, else this
 * machine.
 */
public class Platform {

	public static String baseUrl = System.getProperty("tingting.baseUrl", "http://127.0.0.1:8080");

	/**
	 * Points the app at another server; every ApiUrls address follows.
	 */
	public static void setBaseUrl(String url) {
		baseUrl = url;
		ApiUrls.init();
	}
}
