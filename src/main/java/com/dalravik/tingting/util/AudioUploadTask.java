package com.dalravik.tingting.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dalravik.tingting.common.http.HttpRequester;
import com.dalravik.tingting.request.BaseRequest;

import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Uploads a file (picture or recording) on a thread: POSTs it to url as multipart/form-data, with
 * type ("pic" or "audio"), sub (what it is for, e.g. "f" avatar, "c" cover, "cm" comment, "um"
 * letter) and session_key, client, version. The server answers
 * {"errno":0,"data":{"path":relative path,"url":full address}}. On success sends the handler
 * MSG_UPLOAD_SUCCESS with "path" and "url" in the Bundle; on failure MSG_UPLOAD_FAIL.
 */
public class AudioUploadTask extends Thread {

	public static final int MSG_UPLOAD_SUCCESS = 28929;
	public static final int MSG_UPLOAD_FAIL = 28930;

	private static final String LINE_END = "\r\n";
	private static final String TWO_HYPHENS = "--";

	private final String filePath;
	private final String kind;
	private final String sub;
	private final String url;
	private final Handler handler;

	/**
	 * @param filePath the local file
	 * @param kind     "pic" or "audio"
	 * @param sub      what the upload is for
	 * @param url      where to upload
	 * @param handler  gets the result
	 */
	public AudioUploadTask(String filePath, String kind, String sub, String url, Handler handler) {
		this.filePath = filePath;
		this.kind = kind;
		this.sub = sub;
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			File file = new File(filePath);
			String boundary = "----TingtingBoundary" + System.currentTimeMillis();
			BaseRequest session = new BaseRequest();

			ByteArrayOutputStream body = new ByteArrayOutputStream();
			writeField(body, boundary, "type", kind);
			writeField(body, boundary, "sub", sub);
			writeField(body, boundary, "session_key", session.session_key);
			writeField(body, boundary, "client", session.client);
			writeField(body, boundary, "version", session.version);
			writeFile(body, boundary, "file", file);
			body.write((TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END).getBytes("UTF-8"));

			String result = (String) new HttpRequester().postEntity(url, new ByteArrayEntity(body.toByteArray()),
					"multipart/form-data; boundary=" + boundary);
			JSONObject json = result == null ? null : new JSONObject(result);
			JSONObject data = json == null ? null : json.optJSONObject("data");
			if (data != null && json.optInt("errno", -1) == 0 && data.has("path")) {
				Bundle bundle = new Bundle();
				bundle.putString("path", data.getString("path"));
				bundle.putString("url", data.optString("url"));
				Message msg = handler.obtainMessage(MSG_UPLOAD_SUCCESS);
				msg.setData(bundle);
				handler.sendMessage(msg);
				return;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		handler.sendEmptyMessage(MSG_UPLOAD_FAIL);
	}

	/**
	 * Writes a text field; nothing when the value is null
	 */
	private static void writeField(ByteArrayOutputStream out, String boundary, String name, String value)
			throws IOException {
		if (value == null) {
			return;
		}
		StringBuilder part = new StringBuilder();
		part.append(TWO_HYPHENS).append(boundary).append(LINE_END);
		part.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(LINE_END);
		part.append("Content-Type: text/plain; charset=UTF-8").append(LINE_END);
		part.append(LINE_END);
		part.append(value).append(LINE_END);
		out.write(part.toString().getBytes("UTF-8"));
	}

	/**
	 * Writes the file field, typed image/jpeg for pictures and audio/amr for recordings
	 */
	private void writeFile(ByteArrayOutputStream out, String boundary, String name, File file) throws IOException {
		String contentType = "pic".equals(kind) ? "image/jpeg" : "audio/amr";
		StringBuilder head = new StringBuilder();
		head.append(TWO_HYPHENS).append(boundary).append(LINE_END);
		head.append("Content-Disposition: form-data; name=\"").append(name).append("\"; filename=\"")
				.append(file.getName()).append("\"").append(LINE_END);
		head.append("Content-Type: ").append(contentType).append(LINE_END);
		head.append(LINE_END);
		out.write(head.toString().getBytes("UTF-8"));
		InputStream in = new FileInputStream(file);
		try {
			byte[] buffer = new byte[8 * 1024];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		} finally {
			in.close();
		}
		out.write(LINE_END.getBytes("UTF-8"));
	}
}
