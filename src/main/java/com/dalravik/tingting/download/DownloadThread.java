/*
 * Holds the state of a single audio download: the audio info, target directory, downloaded length,
 * delete request and listener. startDownload marks the audio as loading and passes this object to
 * a new DownloadWorkerThread. setAudioInfo must run before startDownload, because startDownload
 * dereferences mAudioinfo.
 */
package com.dalravik.tingting.download;

import android.content.Context;

import com.dalravik.tingting.bean.DownloadAudioListInfo;
import com.dalravik.tingting.bean.OnDownloadListener;
import com.dalravik.tingting.ui.fragment.DownloadFragment;

public class DownloadThread {
	// 当前下载的音频
	DownloadAudioListInfo mAudioinfo;
	// 已下载长度
	int downLength;
	// 文件长度
	int mContentLength;
	final private int BUFFERSIZE = 4096;
	// 下载到SDCard的路径
	String mFileDir;
	String filePath;
	// 是否删除音频
	boolean isDeleteAudio = false;
	Context mContext;
	// 删除模式
	DownloadFragment.DeleteMode mMode;
	// 更新UI监听器
	OnDownloadListener mDownLoadLister;
	// 在等待状态，不执行下一个下载
	final private int NOTEXCTNEXT = 1;
	// SDCard拔出,在等待状态，不执行下一个下载
	final private int SDCARDOUT = 2;

	/**
	 * Static and shared by all instances; DownloadService sets it when storage is mounted or
	 * unmounted.
	 */
	public static boolean SDCARDIN = true;

	/**
	 * 开始下载
	 */
	public synchronized void startDownload() {

		// Marking the item as loading before the thread starts means
		// DownloadService.isCurrentLoading reports true at once, so downloadNext does not start a
		// second item.
		mAudioinfo.setLoading(true);
		// 启动下载线程
		DownloadWorkerThread mWorkerThread = new DownloadWorkerThread(this);
		mWorkerThread.start();
	}

	public DownloadAudioListInfo getCurAudio() {
		return mAudioinfo;
	}

	public void setAudioInfo(Context context, DownloadAudioListInfo dai) {
		mAudioinfo = dai;
		mContext = context;
	}

	/**
	 * 
	 * 设置文件保存路径
	 * 
	 * 
	 */
	public void setFileDir(String fileDir) {
		mFileDir = fileDir;

	}

	/**
	 * 
	 * 根据url获取文件名
	 * 
	 * 
	 */
	final String getFileName(String url) {
		// Takes everything after the last '/', so "a/b/c.mp3" gives "c.mp3"; a url without '/' is
		// returned whole, since lastIndexOf gives -1 and the substring starts at 0.
		return url.substring(url.lastIndexOf('/') + 1);
	}

	/**
	 * 
	 * 获取文件长度
	 * 
	 */

	public int getAudioContentLength() {
		// The total length comes from the audio info, while the downloaded length below comes from
		// this object's own field.
		return mAudioinfo.getContent_length();
	}

	/**
	 * 
	 * 获取已下载长度
	 * 
	 */

	public int getAudioDownloadLength() {
		return downLength;
	}

	/**
	 * 
	 * 设置删除
	 * 
	 * 
	 */
	public void setDeleteAudio(boolean isDeleteAudio, DownloadFragment.DeleteMode mode) {
		// Only records the request and its mode.
		this.isDeleteAudio = isDeleteAudio;
		mMode = mode;

	}

	public void setDownloadFlag() {
		mAudioinfo.setDownload_flag(DownloadEnumFlag.SUSPEND);

	}

	/**
	 * 下载进度侦听器.
	 */

	public void setDownloadListener(OnDownloadListener downLoadLister) {
		mDownLoadLister = downLoadLister;

	}
}
