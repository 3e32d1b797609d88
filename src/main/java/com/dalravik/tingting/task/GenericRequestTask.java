/*
 * A type-parameterized form of the per-endpoint tasks: the URL and response class are fixed at
 * construction, and doLogic sends the first T it receives to that URL, returning the
 * ProcessUtils.request result as V.
 */
package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.BaseResponse;
import com.dalravik.tingting.util.ProcessUtils;

public class GenericRequestTask<T extends BaseRequest, V extends BaseResponse>
        extends BaseTask {

    /**
     * Passed to ProcessUtils.request as the type to read the reply into.
     */
    private Class<V> responseClass;
    private String url;

    public GenericRequestTask(Context context, String url, Class<V> clazz) {
        // Defaults to showLoading true.
        this(context, url, clazz, true);
    }

    public GenericRequestTask(Context context, String url, Class<V> clazz,
            boolean showLoading) {
        super(context, showLoading);
        this.url = url;
        this.responseClass = clazz;
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        // After erasure this checks only BaseRequest[], so any BaseRequest array passes; any other
        // array type throws ClassCastException.
        return sendRequest((T[]) args);
    }

    protected V sendRequest(T... requests) throws Throwable {
        // The V cast is erased to BaseResponse, so a reply of the wrong subtype fails later, where
        // the caller uses it as V; an empty array throws ArrayIndexOutOfBoundsException.
        return (V) ProcessUtils.request(url, requests[0], responseClass);
    }
}
