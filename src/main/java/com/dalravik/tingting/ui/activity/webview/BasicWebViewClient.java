/*
 * Drives a WebView for WebViewActivity: it records each URL the view loads, reports the page
 * title, back-navigation state and page completion to the activity, and swaps an inflated error
 * layout into the WebView's LinearLayout parent when loading fails. preWebviewLoadUrl checks the
 * stored url on a worker thread through WebResponseHelper and posts the result to the handler.
 * execuOkPage and execuErrorPage are the two ways to act on that result. execuOkPage loads the
 * URL, as a POST with an encrypted parameter body when CountFormatter.isPostUrl accepts it, and
 * execuErrorPage shows the error view. The url field is the state these steps share, and the
 * refresh button repeats the check on it.
 */
package com.dalravik.tingting.ui.activity.webview;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AccountManager;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.account.PlayerState;
import com.dalravik.tingting.common.util.crypto.ParamEncryptor;
import com.dalravik.tingting.common.helper.LogoutHelper;
import com.dalravik.tingting.util.CountFormatter;
import com.dalravik.tingting.util.DeviceInfo;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.util.RootUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasicWebViewClient extends WebViewClient {
	private static final String TAG = "BasicWebViewClient >> ";
	WebViewActivity mActivity;
	Handler mHandler;
	/**
	 * Holds the last URL recorded by shouldOverrideUrlLoading, onReceivedError, execuOkPage or
	 * execuErrorPage. The worker thread reads it only when it runs, so a URL recorded after the
	 * thread starts but before it reads is the one checked.
	 */
	String url;
	private String cookies;
	/**
	 * Inflated once by initErrorPage and then reused on every later failure.
	 */
	private View mErrorView;

	/**
	 * Fired from onPageFinished after the title is set, once for each finished page.
	 */
	public interface Callback {
		public void loadfinish();
	}

	private Callback mCallback;

	public void setCallback(Callback callback) {
		this.mCallback = callback;
	}

	public BasicWebViewClient(WebViewActivity activity, Handler handler) {
		this.mHandler = handler;
		this.mActivity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		cookies = CookieManager.getInstance().getCookie(url);
		this.mActivity.setWebViewTitle(view.getTitle());
		if (this.mCallback != null) {
			this.mCallback.loadfinish();
		}
		// The close view is shown only when the WebView has history to go back to, and hidden
		// otherwise.
		mActivity.hideOrShowCloseViewForTag(view.canGoBack() ? View.VISIBLE : View.GONE);
		// Prints only "<hidden>" or null, so the stored cookie value itself never reaches the
		// output.
		System.out.println("cookies :  " + (cookies != null ? "<hidden>" : null));
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		this.url = url;
		LogUtil.log(TAG+"shouldOverrideUrlLoading..."+url);
		// Returning false lets the WebView load the URL itself; this override only records it.
		return false;
	}

	/**
	 * Records the URL so a refresh can retry it, then replaces the page with the error view; a
	 * null view does nothing.
	 */
	public void execuErrorPage(WebView view, String url) {
		if (view != null) {
			this.url = url;
			// stop default not found page
			view.stopLoading();
			showErrorPage(view);
		}
	}

	public void execuOkPage(WebView view, String url) {
		if (view != null) {
			this.url = url;
			// POST URLs send "data=<encrypted>" as the body, and the activity is told which mode
			// was used through setSholdPost.
			if (CountFormatter.isPostUrl(url)) {
				mActivity.setSholdPost(true);
				view.postUrl(url, getRequestHead().getBytes());
			} else {
				mActivity.setSholdPost(false);
				view.loadUrl(url);
			}
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		LogUtil.log(TAG+"onReceivedError --------- BasicWebViewClient errorCode:\t" + errorCode + " description: " + description + " failingUrl: " + failingUrl);
		// Storing the failing URL lets the refresh button check that same address again.
		this.url = failingUrl;
		showErrorPage(view);
	}

	protected void showErrorPage(WebView view) {
		if (view != null) {
			// Requires the WebView to sit directly in a LinearLayout; the error view always goes
			// in at index 2 of that parent.
			LinearLayout parent = ((LinearLayout) view.getParent());
			LogUtil.log(TAG+"showErrorPage->webview->parent count : " + parent.getChildCount());
			int childCount = parent.getChildCount();
			initErrorPage(view);
			// With four children, the child at index 2 is removed before mErrorView is inserted
			// there, so the count stays at four across repeated failures: 3 children, add, 4; next
			// failure, remove, 3, add, 4. Without this step, re-adding an error view that is still
			// attached would throw, because an Android view can have only one parent.
			if (childCount == 4) {
				parent.removeViewAt(2);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			parent.addView(mErrorView, 2, params);
		}
	}

	/**
	 * 只负责隐藏掉错误页面
	 */
	protected void hideErrorPage(WebView view) {
		if (view != null) {
			LinearLayout parent = ((LinearLayout) view.getParent());
			LogUtil.log(TAG+"hideErrorPage->webview->parent count : " + parent.getChildCount());
			// Removes whatever sits at index 2 without checking, so call it only while the error
			// view fills that slot.
			parent.removeViewAt(2);
		}
	}

	protected void initErrorPage(final WebView view) {
		// The listeners capture the WebView passed on the first call, and later calls keep using
		// that same view.
		if (mErrorView == null) {
			mErrorView = View.inflate(mActivity, R.layout.online_error, null);
			mErrorView.findViewById(R.id.online_error_back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mActivity.finish();
				}
			});
			mErrorView.findViewById(R.id.online_error_refersh).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hideErrorPage(view);
					// Refresh hides the error view, then checks the stored url again on a worker
					// thread instead of reloading it directly.
					preWebviewLoadUrl(view);
				}
			});
		}
	}
	/**
	 * Builds the body for WebView POSTs: "data=" followed by the encrypted value from
	 * getParamsValue.
	 */
	public static String getRequestHead(){
		return "data=" + getParamsValue();
	}
	/**
	 * Collects eleven session and device parameters and sorts their keys so the string always
	 * comes out in the same order. It URL-encodes each key and value into "k=v&k=v", drops the
	 * trailing "&", and encrypts the result with ParamEncryptor. The sorted keys begin a_d, a_dv,
	 * a_o_v, a_r, c_id, c_os, ce, because "_" sorts before lowercase letters. If anything throws,
	 * data is returned as it stands: empty if the failure came before the join, or the unencrypted
	 * string if encryption threw.
	 */
	public static String getParamsValue(){
		String data = "";
		try {
			Map<String, String> param = new HashMap<String, String>();
			// 要传的参数
			param.put("s_k", AccountManager.getSessionKey());
			param.put("c_id", "" + PlayerState.getInstance().getChannelId());
			param.put("i_ct", AppPrefs.getUuid());
			param.put("c_os", "android"); // 操作系统
			param.put("ce", DeviceInfo.getClientVersion());// 客户端版本
			param.put("vs", LogoutHelper.getVersion());
			param.put("ie", DeviceInfo.getTimeout());// 超时时间，单位秒，
			// Boolean flags are sent as the strings "1" or "0".
			param.put("a_r", RootUtil.isRooted() ? String.valueOf(1) : String.valueOf(0));
			param.put("a_d", DeviceInfo.isDebuggable() ? String.valueOf(1) : String.valueOf(0));
			param.put("a_o_v", DeviceInfo.getOsVersion());
			param.put("a_dv", DeviceInfo.getDeviceModel());
			List<String> list = new ArrayList<String>();
			for (String key : param.keySet()) {
				list.add(key);
			}
			Collections.sort(list);
			StringBuilder sb = new StringBuilder();

			for (int i = 0; i < list.size(); i++) {
				sb.append(Uri.encode(list.get(i)));
				sb.append("=");
				sb.append(Uri.encode(param.get(list.get(i))));
				sb.append("&");
			}
			if (sb.toString().endsWith("&")) {
				data = sb.toString().substring(0, sb.toString().length() - 1);
			}

			data = ParamEncryptor.encrypt(data.toString());
			return data;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	/**
	 * 启一个线程，得到URL的响应状态，并通过mHandler发送结果
	 */
	final void preWebviewLoadUrl(final WebView webView) {
		if (webView != null) {
			try {
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						// Posts what 200 when WebResponseHelper reports the URL usable and 201
						// otherwise, with the checked URL as obj. The request runs here, off the
						// main thread, because it blocks and can wait up to the client's 60-second
						// timeouts.
						android.os.Message msg = new android.os.Message();
						if (WebResponseHelper.getRespStatus(url, mActivity.getUserAgent())) {
							msg.what = 200;
						} else {
							msg.what = 201;
						}
						msg.obj = url;
						mHandler.sendMessage(msg);
					}
				});
				thread.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
