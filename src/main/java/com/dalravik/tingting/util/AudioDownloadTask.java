package com.dalravik.tingting.util;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dalravik.tingting.common.http.HttpRequester;

import java.io.File;
import java.io.IOException;

/**
 * 下载评论或私信的录音到 saveDir。成功时向 handler 发送 MSG_DOWNLOAD_SUCCESS，arg1 为评论或私信 id，
 * obj 为本地文件路径；失败时发送 MSG_DOWNLOAD_FAIL。
 */
public class AudioDownloadTask {

	public static final int MSG_DOWNLOAD_SUCCESS = 8737;
	public static final int MSG_DOWNLOAD_FAIL = 546;

	private String url;
	private int id;
	private String saveDir;
	private Handler handler;

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 评论 id，结果消息的 arg1
	 */
	public void setCommentId(int commentId) {
		this.id = commentId;
	}

	/**
	 * 私信 id，结果消息的 arg1
	 */
	public void setMessageId(int messageId) {
		this.id = messageId;
	}

	public void setSaveDir(String saveDir) {
		this.saveDir = saveDir;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * 在新线程中下载；文件名取地址的最后一段，没有时用 id
	 */
	public void download() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					File dir = new File(saveDir);
					dir.mkdirs();
					String name = TextUtils.isEmpty(url) ? null : Uri.parse(url).getLastPathSegment();
					if (TextUtils.isEmpty(name)) {
						name = "audio_" + id + ".amr";
					}
					File file = new File(dir, name);
					new HttpRequester().downloadFile(url, file, null);
					Message msg = handler.obtainMessage(MSG_DOWNLOAD_SUCCESS, id, 0, file.getAbsolutePath());
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(MSG_DOWNLOAD_FAIL);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(MSG_DOWNLOAD_FAIL);
				}
			}
		}).start();
	}
}
