package com.dalravik.tingting.common.http.core;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * Request parameters, sent either as a URL query or as a form body, both UTF-8 encoded.
 */
public class RequestParams {

    private static final String ENCODING = "UTF-8";

    private final List<NameValuePair> pairs = new ArrayList<NameValuePair>();

    /**
     * Keeps the map's iteration order.
     */
    public RequestParams(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
    }

    /** URL-encoded "k=v&k2=v2", without the leading "?". */
    public String toQueryString() {
        return URLEncodedUtils.format(pairs, ENCODING);
    }

    /** The same pairs as an application/x-www-form-urlencoded body. */
    public HttpEntity getEntity() {
        try {
            return new UrlEncodedFormEntity(pairs, ENCODING);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
    }
}
