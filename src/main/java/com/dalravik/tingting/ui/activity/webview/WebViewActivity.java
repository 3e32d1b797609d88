package com.dalravik.tingting.ui.activity.webview;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.base.BaseOtherActivity;

/**
 * The in-app web page: loads the address of the intent's "wv_url"; with "page" "register" it is the
 * registration agreement
 */
public class WebViewActivity extends BaseOtherActivity {

	private WebView webView;
	private BasicWebViewClient webViewClient;
	private String userAgent;
	/**
	 * Whether the page is loaded with POST
	 */
	private boolean shouldPost = false;
	private boolean destroyed = false;

	/**
	 * 200: the address answered, load it; 201: it failed, show the error page. obj is the url.
	 */
	Handler mHandler = new WebViewHandler();

	@Override
	public View initContentView() {
		// The WebView is the page content itself, so its parent is the base layout whose slot 2
		// BasicWebViewClient uses for the error view.
		webView = new WebView(this);
		return webView;
	}

	@Override
	public void handleCreate() {
		setRightImageVisibility(View.GONE);
		setLeftTextContent(R.string.close);
		if ("register".equals(getIntent().getStringExtra("page"))) {
			setCenterViewContent(R.string.register_xieyi);
		}
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		userAgent = settings.getUserAgentString();
		webViewClient = new BasicWebViewClient(this, mHandler);
		webView.setWebViewClient(webViewClient);
		// The address is checked first; the handler then loads it or shows the error page.
		webViewClient.url = getIntent().getStringExtra("wv_url");
		webViewClient.preWebviewLoadUrl(webView);
	}

	/**
	 * Shows the page's title; keeps the old one when the page has none
	 */
	public void setWebViewTitle(String title) {
		if (!TextUtils.isEmpty(title)) {
			setCenterViewContent(title);
		}
	}

	/**
	 * Shows or hides the title bar's close button
	 */
	public void hideOrShowCloseViewForTag(int visibility) {
		setLeftTextVisibility(visibility);
	}

	public void setSholdPost(boolean shouldPost) {
		this.shouldPost = shouldPost;
	}

	public String getUserAgent() {
		return userAgent;
	}

	/**
	 * Back: goes back a page when the page has history, else closes
	 */
	@Override
	protected void onLeftImageClick() {
		onBackPressed();
	}

	/**
	 * Close: closes the page at once
	 */
	@Override
	protected void onLeftTextClick() {
		finish();
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCustomClick(View v) {

	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		mHandler.removeCallbacksAndMessages(null);
		webView.destroy();
		super.onDestroy();
	}

	private class WebViewHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (destroyed) {
				return;
			}
			switch (msg.what) {
				case 200 :
					webViewClient.execuOkPage(webView, (String) msg.obj);
					break;
				case 201 :
					webViewClient.execuErrorPage(webView, (String) msg.obj);
					break;
				default :
					break;
			}
		}
	}
}
