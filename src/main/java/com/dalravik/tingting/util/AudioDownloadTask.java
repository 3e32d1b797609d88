package com.dalravik.tingting.util;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dalravik.tingting.common.http.HttpRequester;

import java.io.File;
import java.io.IOException;

/**
 * Downloads a comment's or letter's recording into saveDir. On success sends the handler
 * MSG_DOWNLOAD_SUCCESS, arg1 the comment or letter id, obj the local file path; on failure sends
 * MSG_DOWNLOAD_FAIL.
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
	 * The comment id, arg1 of the result message
	 */
	public void setCommentId(int commentId) {
		this.id = commentId;
	}

	/**
	 * The letter id, arg1 of the result message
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
	 * Downloads on a new thread; the file is named after the address's last segment, or the id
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
