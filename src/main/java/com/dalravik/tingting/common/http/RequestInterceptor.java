/*
 * Reads requester.defaultHeaders on each call to process. Changes to that map therefore reach
 * every later request sent through the same requester.
 */
package com.dalravik.tingting.common.http;

import java.util.Map;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Asks for gzip and adds the requester's default headers to every request, leaving headers the
 * request already has.
 */
class RequestInterceptor implements HttpRequestInterceptor {

    private final HttpRequester requester;

    RequestInterceptor(HttpRequester requester) {
        this.requester = requester;
    }

    @Override
    public void process(HttpRequest request, HttpContext context) {
        // A request that already names its own encoding keeps it. Otherwise gzip is asked for,
        // which ResponseInterceptor then unpacks.
        if (!request.containsHeader(HttpRequester.ACCEPT_ENCODING_HEADER)) {
            request.addHeader(HttpRequester.ACCEPT_ENCODING_HEADER, HttpRequester.GZIP_ENCODING);
        }
        for (Map.Entry<String, String> header : requester.defaultHeaders.entrySet()) {
            // A header already set on the request wins. A default with the same name is skipped
            // rather than added as a second header.
            if (!request.containsHeader(header.getKey())) {
                request.addHeader(header.getKey(), header.getValue());
            }
        }
    }
}
