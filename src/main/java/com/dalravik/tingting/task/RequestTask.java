package com.dalravik.tingting.task;

import android.content.Context;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.request.CancelFavoriteRequest;
import com.dalravik.tingting.request.DownLoadObjRequest;
import com.dalravik.tingting.request.DownLoadProgramRequest;
import com.dalravik.tingting.response.CancelFavoriteResponse;
import com.dalravik.tingting.response.DownLoadObjResponse;
import com.dalravik.tingting.response.DownLoadProgramResponse;
import com.dalravik.tingting.util.ProcessUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one request to a url and reads the reply as the response class that belongs to the
 * request: a favorite change, an album's download list, or a programme's download list.
 */
public class RequestTask extends BaseTask {

    /** The response class of each request class */
    private static final Map<Class<?>, Class<?>> RESPONSE_TYPES = new HashMap<Class<?>, Class<?>>();

    static {
        RESPONSE_TYPES.put(CancelFavoriteRequest.class, CancelFavoriteResponse.class);
        RESPONSE_TYPES.put(DownLoadObjRequest.class, DownLoadObjResponse.class);
        RESPONSE_TYPES.put(DownLoadProgramRequest.class, DownLoadProgramResponse.class);
    }

    private String url;

    /**
     * Loads an album's download list.
     */
    public RequestTask(Context context, boolean showLoading) {
        this(context, showLoading, ApiUrls.DOWNLOAD_ALBUM_URL);
    }

    public RequestTask(Context context, boolean showLoading, String url) {
        super(context, showLoading);
        this.url = url;
    }

    /**
     * Shows msgResId in a loading dialog while the request runs.
     */
    public RequestTask(Context context, String url, int msgResId) {
        super(context, msgResId);
        this.url = url;
    }

    public RequestTask(Context context, String url, boolean showLoading) {
        super(context, showLoading);
        this.url = url;
    }

    @Override
    protected Object doLogic(Object... args) throws Throwable {
        return sendRequest((BaseRequest[]) args);
    }

    /**
     * Only requests[0] is sent.
     */
    protected Object sendRequest(BaseRequest... requests) throws Throwable {
        Class<?> responseType = RESPONSE_TYPES.get(requests[0].getClass());
        return ProcessUtils.request(url, requests[0], responseType);
    }
}
