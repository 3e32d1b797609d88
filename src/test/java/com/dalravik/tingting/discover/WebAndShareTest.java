/*
 * Opens the in-app web page on three addresses and checks what each shows: a bundled asset loads
 * directly, a server page is first requested with non-empty `data` and shows no retry label, and a
 * missing server page shows the error page, whose retry button requests the address again. Two
 * depth-first view-tree searches find the page's WebView and a label by its exact text.
 */
package com.dalravik.tingting.discover;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Shadows;

/** The in-app web page (WebViewActivity). */
public class WebAndShareTest extends DiscoverTest {

	private static WebView webView(WebViewActivity page) {
		return find(page.getWindow().getDecorView());
	}

	/**
	 * Depth-first in child order, so the first WebView met is returned; null when the tree holds
	 * none.
	 */
	private static WebView find(android.view.View view) {
		if (view instanceof WebView) {
			return (WebView) view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				WebView w = find(((android.view.ViewGroup) view).getChildAt(i));
				if (w != null) {
					return w;
				}
			}
		}
		return null;
	}

	private static android.view.View findText(android.view.View view, String text) {
		// Matches the whole label text, not a part of it.
		if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				android.view.View v = findText(((android.view.ViewGroup) view).getChildAt(i), text);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	@Test
	public void pageLoadsOrShowsTheErrorPage() throws Exception {
		// the registration agreement, a page of the app's own
		String agreement = "file:///android_asset/agreement.html";
		WebViewActivity page = launch(WebViewActivity.class, new Intent().putExtra("wv_url", agreement).putExtra("page", "register"));
		// Loading is not immediate, so this polls until the WebView's last loaded address is the
		// asset.
		assertTrue(waitFor(() -> agreement.equals(Shadows.shadowOf(webView(page)).getLastLoadedUrl())));
		assertTrue(screenText(page), screenText(page).contains(page.getString(R.string.register_xieyi)));

		// a page of the app's server is checked first with the encrypted device data (and then posted)
		WebViewActivity share = launch(WebViewActivity.class, new Intent().putExtra("wv_url", server.getBaseUrl() + "/share/album/7"));
		assertTrue(waitFor(() -> lastStubCall("/share/album/7") != null));
		assertTrue(lastStubCall("/share/album/7").get("data").length() > 0);
		// Lets pending work finish, so an error page shown late would still fail the next check.
		settle();
		assertTrue(!screenText(share).contains("重新加载"));

		String missing = server.getBaseUrl() + "/no/such/page";
		WebViewActivity broken = launch(WebViewActivity.class, new Intent().putExtra("wv_url", missing));
		assertTrue(waitFor(() -> screenText(broken).contains("网络错误\n重新加载\n返回\n")));
		// retry checks the address again
		int probes = stubCalls("/no/such/page").size();
		findText(broken.getWindow().getDecorView(), "重新加载").performClick();
		assertTrue(waitFor(() -> stubCalls("/no/such/page").size() > probes));
		// The retry on a missing page ends on the error page again.
		assertTrue(waitFor(() -> screenText(broken).contains("重新加载")));
	}
}
