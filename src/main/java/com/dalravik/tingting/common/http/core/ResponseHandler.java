package com.dalravik.tingting.common.http.core;

/**
 * Names the type of result a download hands back, e.g. ResponseHandler&lt;File&gt; in
 * HttpRequester.downloadFile.
 */
public interface ResponseHandler<T> {
}
