package com.dalravik.tingting.util;

/**
 * 应用运行时配置的入口，进程内只有一个实例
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
