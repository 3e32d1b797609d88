/*
 * Tests ProcessUtils' request, fetch and getResponseText against a fresh ApiStubServer for each
 * test. The app's base URL points at that server, which records every call in server.calls for the
 * assertions to read afterwards. The /probe/show route answers with its page parameter as is_show,
 * so each answer shows which page value reached the server.
 */
package com.dalravik.tingting.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalravik.tingting.common.config.Platform;
import com.dalravik.tingting.request.NativeAreaFmRequest;
import com.dalravik.tingting.request.ShowLikeRequest;
import com.dalravik.tingting.response.ShowLikeResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiStubServer;
import apistub.Seed;

/**
 * ProcessUtils' three ways to the server (form POST with cache, GET, raw GET) through the app's
 * HttpRequester against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessUtilsTest {

	private ApiStubServer server;

	@Before
	public void startServer() throws Exception {
		server = ApiStubServer.start(0);
		// Must run before any ProcessUtils call so the app's requests reach this server.
		Platform.setBaseUrl(server.getBaseUrl());
		// Echoes page as is_show, or 7 when no page is sent.
		server.route("/probe/show", req -> Seed.map("is_show", req.getInt("page", 7)));
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Counts the recorded calls to the path, holding the list's lock while walking it.
	 */
	private int callsTo(String path) {
		int n = 0;
		synchronized (server.calls) {
			for (ApiStubServer.Req r : server.calls) {
				n += r.path.equals(path) ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void requestPostsTheBeanAndMapsTheAnswer() throws Exception {
		ShowLikeResponse res = ProcessUtils.request(server.getBaseUrl() + "/probe/show", new ShowLikeRequest(),
				ShowLikeResponse.class);
		assertEquals(0, res.errno);
		// ShowLikeRequest sends no page, so the route falls back to 7.
		assertEquals(7, res.data.is_show);
		ApiStubServer.Req sent = server.calls.get(0);
		assertEquals("POST", sent.method);
		// The bean's isCache flag travels as an ordinary form field, here "false".
		assertEquals("false", sent.get("isCache"));
		assertTrue(sent.get("version").startsWith("android_"));
	}

	@Test
	public void fetchAndGetResponseTextUseGetWithTheBeanAsQuery() throws Exception {
		NativeAreaFmRequest req = new NativeAreaFmRequest(5, 3, 10);
		ShowLikeResponse res = ProcessUtils.fetch(server.getBaseUrl() + "/probe/show", req, ShowLikeResponse.class);
		// NativeAreaFmRequest(5, 3, 10) carries page 3 (and area_id 5), echoed back as is_show 3.
		assertEquals(3, res.data.is_show);
		assertEquals("GET", server.calls.get(0).method);

		String raw = ProcessUtils.getResponseText(server.getBaseUrl() + "/probe/show", req);
		assertTrue(raw, raw.startsWith("{\"errno\":0") && raw.contains("\"is_show\":3"));
	}

	@Test
	public void fetchKeepsTheUrlsOwnQueryPairs() throws Exception {
		NativeAreaFmRequest req = new NativeAreaFmRequest(5, 3, 10);
		// The URL's own page=4 beats the bean's page 3; "tag=" and "flag" both arrive empty, and
		// "sig=a=b" splits only at its first '='.
		ShowLikeResponse res = ProcessUtils.fetch(server.getBaseUrl() + "/probe/show?page=4&tag=&flag&sig=a=b", req,
				ShowLikeResponse.class);
		assertEquals(4, res.data.is_show);
		ApiStubServer.Req sent = server.calls.get(0);
		assertEquals("", sent.get("tag"));
		assertEquals("", sent.get("flag"));
		assertEquals("a=b", sent.get("sig"));
		assertEquals("5", sent.get("area_id"));

		// A bare trailing '?' still gets the bean's pairs appended, so page 3 arrives.
		String raw = ProcessUtils.getResponseText(server.getBaseUrl() + "/probe/show?", req);
		assertTrue(raw, raw.contains("\"is_show\":3"));
	}

	@Test
	public void serverErrnoAndMissingErrnoAreThrown() throws Exception {
		server.route("/probe/fail", req -> {
			// An errno in the answer must surface as ServerErrorException with both errno and
			// error kept.
			throw new ApiStubServer.ApiError(105008, "已收藏");
		});
		// The answer has no errno at all; MissingErrnoException's message carries the body, hence
		// "is_show".
		server.route("/probe/bare", req -> new ApiStubServer.NoErrno(Seed.map("is_show", 1)));
		try {
			ProcessUtils.request(server.getBaseUrl() + "/probe/fail", new ShowLikeRequest(), ShowLikeResponse.class);
			fail();
		} catch (ProcessUtils.ServerErrorException e) {
			assertEquals(105008, e.errorCode.errno);
			assertEquals("已收藏", e.errorCode.error);
		}
		try {
			ProcessUtils.fetch(server.getBaseUrl() + "/probe/bare", new ShowLikeRequest(), ShowLikeResponse.class);
			fail();
		} catch (ProcessUtils.MissingErrnoException e) {
			assertTrue(e.getMessage().contains("is_show"));
		}
	}

	@Test
	public void cachedRequestIsAnsweredByUrlAndPage() throws Exception {
		String url = server.getBaseUrl() + "/probe/show";
		NativeAreaFmRequest first = new NativeAreaFmRequest(5, 1, 10);
		first.isCache = true;
		ShowLikeResponse a = ProcessUtils.request(url, first, ShowLikeResponse.class);
		// Same url and page with isCache set: answered without a second call, so the count stays
		// 1.
		ShowLikeResponse b = ProcessUtils.request(url, first, ShowLikeResponse.class);
		assertEquals(1, callsTo("/probe/show"));
		assertEquals(a.data.is_show, b.data.is_show);

		NativeAreaFmRequest second = new NativeAreaFmRequest(5, 2, 10);
		second.isCache = true;
		// Page 2 misses the cache, so a new call answers is_show 2.
		assertEquals(2, ((ShowLikeResponse) ProcessUtils.request(url, second, ShowLikeResponse.class)).data.is_show);
		assertEquals(2, callsTo("/probe/show"));

		// a request that isn't cached always goes to the server
		ProcessUtils.request(url, new NativeAreaFmRequest(5, 1, 10), ShowLikeResponse.class);
		assertEquals(3, callsTo("/probe/show"));
	}
}
