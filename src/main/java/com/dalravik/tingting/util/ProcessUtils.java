/*
 * Fetches JSON from the server and binds it to typed objects. request posts form parameters and
 * may serve or store the reply in a cache keyed by URL and page; fetch reads text through
 * HttpUtils.getText with no cache. Both hand the text to parseResponse, which checks errno before
 * binding. The shared Gson and the cache are created when the class is first loaded.
 */
package com.dalravik.tingting.util;

import com.dalravik.tingting.account.TimedStringCache;
import com.dalravik.tingting.common.http.HttpUtils;
import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.response.ErrorCodeResp;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;

public class ProcessUtils {

    private static final String logPrefix = "TTFM/ProcessUtils >>> ";

    /**
     * Thrown by parseResponse when has("errno") is false. The message is the whole response text.
     */
    public static class MissingErrnoException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public MissingErrnoException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Unchecked, so callers of request and fetch can receive it though their throws clauses omit
     * it; errorCode holds the server's error body.
     */
    public static class ServerErrorException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public ServerErrorException(ErrorCodeResp errorCode, String detailMessage) {
            super(detailMessage);
            this.errorCode = errorCode;
        }

        public ErrorCodeResp errorCode;
    }

    static com.google.gson.Gson gson = new com.google.gson.Gson();
    /**
     * Built during class initialization, so TTApplication.getAppContext must already return a
     * context the first time ProcessUtils is used.
     */
    static TimedStringCache cache = new TimedStringCache(TTApplication.getAppContext());

    private static <T> T parseResponse(String content, Class<?> clss)
            throws MissingErrnoException, ServerErrorException, IOException {
        com.google.gson.JsonObject jsObj = gson.fromJson(content, com.google.gson.JsonObject.class);

        // A reply without errno throws MissingErrnoException; a non-zero errno, for example 3, is
        // bound to ErrorCodeResp and thrown as ServerErrorException; only errno 0 reaches the
        // final binding.
        if (!jsObj.has("errno")) {
            throw new MissingErrnoException(jsObj.toString());
        } else if (jsObj.get("errno").getAsInt() != 0) {
            ErrorCodeResp errorCodeResp = gson.fromJson(jsObj, ErrorCodeResp.class);
            throw new ServerErrorException(errorCodeResp, jsObj.toString());
        }
        // The cast to T is unchecked, so a mismatch with clss surfaces only as a
        // ClassCastException at the caller's assignment.
        return (T) gson.fromJson(jsObj, clss);
    }

    public static <T> T request(String url, Object param, Class<?> clss)
            throws MissingErrnoException, IOException {
        String content = cachedRequest(url, param);
        return (T) ProcessUtils.parseResponse(content, clss);
    }

    public static <T> T fetch(String url, Object params, Class<?> clss)
            throws MissingErrnoException, IOException {

        String content = HttpUtils.getText(url, params);
        return (T) ProcessUtils.parseResponse(content, clss);
    }

    /**
     * Requests the service path with the given params and returns the raw
     * response text.
     * 
     * @param url
     *            the url service path.
     * @param param
     *            search params
     * @return the raw response text.
     */
    public static String getResponseText(String url, Object param)
            throws IOException, MissingErrnoException,
            ServerErrorException, JSONException {
        return HttpUtils.getText(url, param);
    }

    private static String cachedRequest(String url, Object param) throws IOException {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The result of fromJson is read as Map<String, String>. Its isCache and page keys control
        // caching.
        Map<String, String> paramMap = gson.fromJson(gson.toJson(param), new MapTypeToken().getType());

        // Caching needs an isCache key whose value is not "false" plus a page key:
        // {isCache:"true", page:"2"} is looked up under url and "2", but {page:"2"} alone leaves
        // pageNum null and bypasses the cache.
        boolean isNeedCache = true;
        String pageNum = null;
        if (paramMap.containsKey("isCache")) {
            if (paramMap.get("isCache").equals("false")) {
                isNeedCache = false;
            } else {
                isNeedCache = true;
            }
            pageNum = paramMap.get("page");
        }
        if (isNeedCache) {
            if (pageNum != null) {
                // A fresh entry is returned at once with no network call; a stale or missing one
                // falls through to the post.
                if (cache.isFresh(url, pageNum)) {
                    String result = cache.getValue(url, pageNum);
                    return result;
                }
            }
        }

        String result = HttpUtils.postForm(url, null, paramMap);
        long time = System.currentTimeMillis();
        LogUtil.logDebug(time + "");
        LogUtil.logInfo(result);
        if (isNeedCache) {
            if (pageNum != null) {
                // Only replies to requests that qualified for caching are stored, under this URL
                // and page.
                cache.putValue(url, result, pageNum);
            }
        }
        return result;

    }
}
