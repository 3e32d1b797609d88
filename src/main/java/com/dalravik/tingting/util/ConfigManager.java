package com.dalravik.tingting.util;

/**
 * The app's runtime config; one instance per process
 */
public class ConfigManager {
	private static ConfigManager instance;

	private ConfigManager() {
	}

	public static synchronized ConfigManager getInstance() {
		if (instance == null) {
			instance = new ConfigManager();
		}
		return instance;
	}
}
