/*
 * Static helpers merge an object's fields and any query already in a URL into one query string,
 * then send a GET or a form POST through a fresh HttpRequester each call and cast the result to
 * String. The object is turned into a string map through a Gson JSON round trip.
 * installTrustAllSsl builds an SSL socket factory with an empty key store and browser-compatible
 * hostname checks, and sets it on a requester created inside that method.
 */
package com.dalravik.tingting.common.http;

import com.dalravik.tingting.common.http.core.RequestParams;
import com.dalravik.tingting.util.LogUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class HttpUtils {

    private static final String LOG_TAG = "TTFM/HttpUtils >>> ";

    public void installTrustAllSsl(boolean isFromServer) {
        // When isFromServer is true nothing happens.
        if (!isFromServer) {
            try {
                KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with a null stream and password gives an empty, initialised key store.
                trustStore.load(null, null);

                SSLSocketFactory socketFactory = new TrustAllSocketFactory(trustStore);
                socketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

                HttpRequester requester = new HttpRequester();
                requester.setSslSocketFactory(socketFactory);
            } catch (Exception e) {
                // Any failure is only printed; callers get no exception.
                e.printStackTrace();
            }
        }
    }

    public static String postForm(String url, Object params, Map<String, String> forms) throws IOException {
        // params go into the URL query, while forms become the POST body.
        String requestURL = buildUrl(url, params);
        RequestParams requestParams = new RequestParams(forms);
        return (String) new HttpRequester().postWithParams(requestURL, requestParams);
    }

    public static String getText(String url, Object params) throws IOException {
        String requestURL = buildUrl(url, params);
        return (String) new HttpRequester().get(requestURL);
    }

    public static String buildUrl(String url, Object params) {
        if (params == null) {
            // Without params the url is returned unchanged and only logged.
            LogUtil.debug(LOG_TAG + "url %1$s", url + " currentTime : " + System.currentTimeMillis());
        } else {
            // Serialising to JSON and parsing back as Map<String, String> flattens simple fields:
            // an object with page = 2 and q = "x" becomes {page=2, q=x}.
            Type typeOfT = new StringMapTypeToken().getType();
            Gson gson = new Gson();
            Map<String, String> map = gson.fromJson(gson.toJson(params), typeOfT);
            // Guards against Gson returning null instead of a map, so the steps below always have
            // a map to fill.
            if (map == null) {
                map = new HashMap<String, String>();
            }
            // Pairs already in the URL are put after the object's fields, so on a duplicate key
            // the URL wins: "h/p?a=1&b=2" with a = 9 gives a=1 and b=2.
            if (url.contains("?")) {
                String tempStr = url.substring(url.indexOf("?") + 1);
                if (tempStr.contains("&")) {
                    String[] temp = tempStr.split("&");
                    int len = temp.length;
                    for (int i = 0; i < len; i++) {
                        // Split at the first '=' only: "k" and "k=" give an empty value, "k=a=b"
                        // keeps "a=b", and an empty pair is skipped.
                        String[] pair = temp[i].split("=", 2);
                        if (pair[0].length() > 0) {
                            map.put(pair[0], pair.length > 1 ? pair[1] : "");
                        }
                    }
                } else {
                    // A query with no '&' is a single pair and follows the same first-'=' rule.
                    String[] pair = tempStr.split("=", 2);
                    if (pair[0].length() > 0) {
                        map.put(pair[0], pair.length > 1 ? pair[1] : "");
                    }
                }
            }
            if (url.contains("?")) {
                // The old query is cut off because HttpRequester.buildUrl always appends '?' and
                // the merged map already holds those pairs.
                url = url.substring(0, url.indexOf("?"));
            }
            RequestParams requestParams = new RequestParams(map);
            url = HttpRequester.buildUrl(url, requestParams);
            LogUtil.debug(LOG_TAG + "getUrl " + url);
        }
        return url;
    }

}
