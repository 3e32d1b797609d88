/*
 * Swaps a gzip-encoded response entity for a HttpRequester.GzipDecompressingEntity wrapping it, so
 * later readers get plain bytes. A response with no body, no Content-Encoding or another encoding
 * is left as it came.
 */
package com.dalravik.tingting.common.http;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Unpacks gzip-encoded response bodies.
 */
class ResponseInterceptor implements HttpResponseInterceptor {

    ResponseInterceptor(HttpRequester requester) {
    }

    @Override
    public void process(HttpResponse response, HttpContext context) {
        HttpEntity entity = response.getEntity();
        if (entity == null) {
            return;
        }
        Header encoding = entity.getContentEncoding();
        if (encoding == null) {
            return;
        }
        for (HeaderElement element : encoding.getElements()) {
            // Names compare ignoring case, so "GZIP" matches too. The first gzip element wraps the
            // entity once and returns.
            if (element.getName().equalsIgnoreCase(HttpRequester.GZIP_ENCODING)) {
                response.setEntity(new HttpRequester.GzipDecompressingEntity(entity));
                return;
            }
        }
    }
}
