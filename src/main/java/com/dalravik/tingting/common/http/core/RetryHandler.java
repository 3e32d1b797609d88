package com.dalravik.tingting.common.http.core;

import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;

/**
 * Retries a failed request up to retryCount times. Like the client's default handler, it gives up
 * on unknown hosts, timeouts and SSL errors, and does not resend a request body that already went
 * out.
 */
public class RetryHandler extends DefaultHttpRequestRetryHandler {

    public RetryHandler(int retryCount) {
        super(retryCount, false);
    }
}
