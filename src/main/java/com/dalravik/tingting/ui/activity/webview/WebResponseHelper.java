/*
 * Checks, before a URL is shown, whether it can be reached without a client or server error
 * status. getRespStatus builds a fresh Apache HttpClient through getNewHttpClient for each call.
 * For URLs that CountFormatter.isPostUrl accepts, it sends a form POST carrying the same encrypted
 * "data" parameter the WebView posts; for all others it sends a GET. It then shuts the client's
 * connection manager down. The call blocks, and BasicWebViewClient makes it from a worker thread.
 */
package com.dalravik.tingting.ui.activity.webview;

import android.text.TextUtils;

import com.dalravik.tingting.common.http.TrustAllSocketFactory;
import com.dalravik.tingting.util.CountFormatter;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public class WebResponseHelper {

	/**
	 * @param url
	 * @param userAgent
	 * @return false if the url is empty, the request fails or the status is 4xx/5xx, else true
	 */
	public static boolean getRespStatus(String url, String userAgent) {
		// Stays true unless the status code or an exception marks the URL bad.
		boolean isNormal = true;
		if (TextUtils.isEmpty(url)) {
			return false;
		} else if (url.startsWith("file:")) {
			return isNormal;
		} else {
			HttpClient httpClient = getNewHttpClient();
			try {

				HttpResponse response;

				if (CountFormatter.isPostUrl(url)) {
					// new URI throws on a malformed URL, and the catch below turns that into
					// false.
					HttpPost httpPost = new HttpPost(new URI(url));
					httpPost.setHeader("User-Agent", userAgent);
					final List<NameValuePair> pairs = new ArrayList<NameValuePair>();
					pairs.add(new BasicNameValuePair("data", BasicWebViewClient.getParamsValue()));
					httpPost.setEntity(new UrlEncodedFormEntity(pairs));
					response = httpClient.execute(httpPost);
				} else {
					HttpGet httpGet = new HttpGet(new URI(url));
					httpGet.setHeader("User-Agent", userAgent);
					response = httpClient.execute(httpGet);
				}

				// The code is compared as a string prefix: 404 gives "404" and false, 503 gives
				// false, while 200 and 302 give true.
				String status = String.valueOf(response.getStatusLine().getStatusCode());

				if (status.startsWith("4") || status.startsWith("5")) {
					isNormal = false;
				}

			} catch (Exception e) {
				e.printStackTrace();
				isNormal = false;
			} finally {
				// Runs on success and failure alike, closing the connections of this single-use
				// client.
				httpClient.getConnectionManager().shutdown();
			}

		}
		return isNormal;
	}

	/**
	 * Registers plain http on port 80 and https on 443 with the default SSL factory, allows up to
	 * ten connections, and speaks HTTP/1.1. It waits at most 60 s for a pooled connection, for the
	 * connect and for each read. If setup throws, a client with default settings is returned
	 * instead.
	 */
	private static HttpClient getNewHttpClient() {
		try {
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));
			BasicHttpParams params = new BasicHttpParams();
			ConnManagerParams.setTimeout(params, 60000L);
			ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(10));
			ConnManagerParams.setMaxTotalConnections(params, 10);
			HttpConnectionParams.setSoTimeout(params, 60000);
			HttpConnectionParams.setConnectionTimeout(params, 60000);
			HttpConnectionParams.setTcpNoDelay(params, true);
			HttpConnectionParams.setSocketBufferSize(params, 8192);
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(params, registry);
			return new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			return new DefaultHttpClient();
		}
	}
}
