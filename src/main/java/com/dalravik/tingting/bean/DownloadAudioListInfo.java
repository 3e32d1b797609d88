/*
 * Holds one downloadable audio track: its album and track ids, URLs, storage path, size, progress
 * and download state. It can also drive its own download. The @Expose fields are what Gson reads
 * and writes when Gson is built to require that annotation; failNum, the thread and the listener
 * carry none. A caller sets the directory with setFileDir and the listener with
 * setDownloadListener, then calls startDownload, which hands them and this object to a fresh
 * DownloadThread. setDeleteAudio reaches a thread only after that.
 */
package com.dalravik.tingting.bean;

import android.content.Context;

import com.dalravik.tingting.download.DownloadEnumFlag;
import com.dalravik.tingting.download.DownloadThread;
import com.dalravik.tingting.ui.fragment.DownloadFragment;
import com.google.gson.annotations.Expose;

public class DownloadAudioListInfo {

	@Expose
	private int album_id;
	@Expose
	private int voi_id;//vod id
	@Expose
	private String audio_name;//音频名字
	@Expose	
	private int duration;//音频时长
	@Expose
	private String play_url;//在线播放文件路径
	@Expose	
	private String download_url;//下载文件路径
	@Expose	
	private String file_path;//文件存储路径
	@Expose
	private int content_length;//文件总大小
	@Expose
	private int download_length;//已下载多少
	@Expose
	private String cover_url;//封面
	@Expose	
	private int albumType;//专辑type
	@Expose	
	private int mUserId;//用户id
	@Expose	
	private int mOrder;
	@Expose	
	private String title;//标题
	@Expose
	private DownloadEnumFlag download_flag;//下载状态
	@Expose
	private int _id;//主键id
	/**
	 * Starts false; only setLoading changes it, and getIsLoading reads it back.
	 */
	@Expose
	private boolean isLoading = false;
	/**
	 * Directory handed to DownloadThread. setFileDir sets it; it is separate from file_path, which
	 * setFileDir leaves unchanged.
	 */
	@Expose
	private String mfilePath;
	public int failNum = 0;
	
	/**
	 * Null until startDownload runs, and replaced by a new thread on each call.
	 */
	private DownloadThread downloadThread;
	private OnDownloadListener mDownLoadLister;
	
	public int getAlbumType() {
		return albumType;
	}

	public void setAlbumType(int albumType) {
		this.albumType = albumType;
	}
	
	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}
	
	public int getmOrder() {
		return mOrder;
	}

	public void setmOrder(int mOrder) {
		this.mOrder = mOrder;
	}

	public int getmUserId() {
		return mUserId;
	}

	public void setmUserId(int mUserId) {
		this.mUserId = mUserId;
	}
	
	public void setLoading(boolean loading) {
		isLoading = loading;
	}

	public boolean getIsLoading() {
		return isLoading;
	}
	
	public String getFile_path() {
		return file_path;
	}

	public void setFile_path(String file_path) {
		this.file_path = file_path;
	}

	public int getContent_length() {
		return content_length;
	}

	public void setContent_length(int content_length) {
		this.content_length = content_length;
	}

	public int getAlbum_id() {
		return album_id;
	}

	public void setAlbum_id(int album_id) {
		this.album_id = album_id;
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public int getVoi_id() {
		return voi_id;
	}

	public void setVoi_id(int voi_id) {
		this.voi_id = voi_id;
	}

	public String getAudio_name() {
		return audio_name;
	}

	public void setAudio_name(String audio_name) {
		this.audio_name = audio_name;
	}

	public String getDownload_url() {
		return download_url;
	}

	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getPlay_url() {
		return play_url;
	}

	public void setPlay_url(String play_url) {
		this.play_url = play_url;
	}
	
	public DownloadEnumFlag getDownload_flag() {
		return download_flag;
	}

	public void setDownload_flag(DownloadEnumFlag download_flag) {
		this.download_flag = download_flag;
	}
	
	public int getDownload_length() {
		return download_length;
	}

	public void setDownload_length(int download_length) {
		this.download_length = download_length;
	}
	
	/**
	 * Reads mfilePath and mDownLoadLister at call time, so set them with setFileDir and
	 * setDownloadListener first. Calling again builds another DownloadThread and drops this
	 * object's reference to the previous one.
	 */
	public void startDownload(Context mContext){
		downloadThread = new DownloadThread();
		downloadThread.setAudioInfo(mContext, this);
		downloadThread.setFileDir(mfilePath);
		downloadThread.setDownloadListener(mDownLoadLister);
		downloadThread.startDownload();
	}

	public void setDownloadListener(OnDownloadListener downLoadLister) {
		mDownLoadLister = downLoadLister;
	}
	
	public void setFileDir(String fileDir) {
		mfilePath = fileDir;
	}
	
	/**
	 * Does nothing before startDownload has run, because downloadThread is still null then. After
	 * that it passes both arguments to the latest thread.
	 */
	public void setDeleteAudio(boolean isDelete, DownloadFragment.DeleteMode deleteMode) {
		if(downloadThread != null){
			downloadThread.setDeleteAudio(isDelete, deleteMode);
		}
	}

	public String getCover_url() {
		return cover_url;
	}

	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}

	@Override
	public String toString() {
		// Labels itself DownloadAudioInfo and lists only seven fields; paths, content_length,
		// cover, _id, user id and order are left out.
		return "DownloadAudioInfo [album_id=" + album_id + ", voi_id=" + voi_id
				+ ", audio_name=" + audio_name + ", download_url="
				+ download_url + ", duration=" + duration + ", play_url="
				+ play_url + ", download_flag=" + download_flag
				+ ", download_length=" + download_length + "]";
	}
	

}
