package com.dalravik.tingting.download;

/**
 * Ordinals are stored in the local cache as download flags, so keep this order unchanged.
 */
public enum DownloadEnumFlag {
	/** 未下载 */
	WAIT,
	/** 正在下载 */
	LOADING,
	/** 暂停 已下载部分 */
	SUSPEND,
	/** 下载完成 */
	SUCCESS,
	/** 下载失败 */
	FAIL;
}
