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
 * 应用内网页：加载intent参数"wv_url"指定的地址，"page"为"register"时是注册协议页
 */
public class WebViewActivity extends BaseOtherActivity {

	private WebView webView;
	private BasicWebViewClient webViewClient;
	private String userAgent;
	/**
	 * 当前页面是否以POST方式加载
	 */
	private boolean shouldPost = false;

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
		setRightView1Visibility(View.GONE);
		setLeftView2Content(R.string.close);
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
	 * 显示网页标题，网页没有标题时保留原标题
	 */
	public void setWebViewTitle(String title) {
		if (!TextUtils.isEmpty(title)) {
			setCenterViewContent(title);
		}
	}

	/**
	 * 显示或隐藏标题栏的关闭按钮
	 */
	public void hideOrShowCloseViewForTag(int visibility) {
		setLeftView2Visibility(visibility);
	}

	public void setSholdPost(boolean shouldPost) {
		this.shouldPost = shouldPost;
	}

	public String getUserAgent() {
		return userAgent;
	}

	/**
	 * 返回：网页有历史时后退一页，否则关闭
	 */
	@Override
	protected void onLeftView1Click() {
		onBackPressed();
	}

	/**
	 * 关闭：直接关闭网页
	 */
	@Override
	protected void onLeftView2Click() {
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
		webView.destroy();
		super.onDestroy();
	}

	private class WebViewHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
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
