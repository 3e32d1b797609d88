/*
 * Fire-and-forget play counters for live stations, live programs, on-demand items, fm entries and
 * fm programmes. Each method appends a single id query parameter to its ApiUrls endpoint and posts
 * it with a UrlPostTask on AsyncTask's shared thread pool. The task gets a null first argument and
 * an empty BaseRequest. Network, server and data error callbacks are empty, and any exception
 * while setting up the task is swallowed, so callers get no result or failure signal.
 */
package com.dalravik.tingting.play;

import android.os.AsyncTask;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.task.UrlPostTask;

public class PlayRecordUtils {
    /**
     * 电台计数
     */
    public static void recordLiveCounter(int fmId){
        // An id of 0 is treated as no station and skips the request.
        if (fmId == 0) {
            return;
        }
        try {
            StringBuffer url = new StringBuffer();
            url.append(ApiUrls.liveCounterUrl);
            url.append("?fm_id=");
            url.append(fmId);
            // The anonymous subclass only supplies the three error hooks as no-ops, so every
            // failure is ignored.
            UrlPostTask urlPostTask = new UrlPostTask(null, url.toString()) {

                @Override
                protected void onNoNetWorkException() {
                }

                @Override
                protected void onServerException() {
                }

                @Override
                protected void onDataException(ErrorCodeResp errorCodeResp) {
                }

            };
            // The thread pool executor lets these counter posts run in parallel instead of queuing
            // behind other AsyncTasks on the serial default executor.
            urlPostTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new BaseRequest());
        } catch (Exception e) {
        }

    }

    /**
     * 直播节目计数
     */
    public static void recordLiveProgramCounter(int programId){
        // As with stations, a program id of 0 sends nothing.
        if (programId == 0) {
            return;
        }
        try {
            StringBuffer url = new StringBuffer();
            url.append(ApiUrls.liveProgramCounterUrl);
            url.append("?program_id=");
            url.append(programId);
            UrlPostTask urlPostTask = new UrlPostTask(null, url.toString()) {

                @Override
                protected void onNoNetWorkException() {
                }

                @Override
                protected void onServerException() {
                }

                @Override
                protected void onDataException(ErrorCodeResp errorCodeResp) {
                }

            };
            urlPostTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new BaseRequest());
        } catch (Exception e) {
        }

    }

    /**
     * 点播计数
     */
    public static void recordVodCounter(int mVodId){
        // Unlike the live counters, no zero check is made, so an id of 0 is still posted as
        // vod_id=0.
        try {
            StringBuffer url = new StringBuffer();
            url.append(ApiUrls.vodCounterUrl);
            url.append("?vod_id=");
            url.append(mVodId);
            UrlPostTask urlPostTask = new UrlPostTask(null, url.toString()) {

                @Override
                protected void onNoNetWorkException() {
                }

                @Override
                protected void onServerException() {
                }

                @Override
                protected void onDataException(ErrorCodeResp errorCodeResp) {
                }

            };
            urlPostTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new BaseRequest());
        } catch (Exception e) {
        }
    }

    /**
     * fm计数
     */
    public static void recordFmCounter(int userFmId){
        // No zero check here either, so any userFmId, including 0, is posted.
        try {
            StringBuffer url = new StringBuffer();
            url.append(ApiUrls.fmCounterUrl);
            url.append("?user_fm_id=");
            url.append(userFmId);
            UrlPostTask urlPostTask = new UrlPostTask(null, url.toString()) {

                @Override
                protected void onNoNetWorkException() {
                }

                @Override
                protected void onServerException() {
                }

                @Override
                protected void onDataException(ErrorCodeResp errorCodeResp) {
                }

            };
            urlPostTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new BaseRequest());
        } catch (Exception e) {
        }
    }

    /**
     * fm节目计数
     */
    public static void recordFmProgramCounter(int fmProgrammeId){
        // Posts fm_programme_id without checking the id, matching the other fm counter.
        try {
            StringBuffer url = new StringBuffer();
            url.append(ApiUrls.fmProgramCounterUrl);
            url.append("?fm_programme_id=");
            url.append(fmProgrammeId);
            UrlPostTask urlPostTask = new UrlPostTask(null, url.toString()) {

                @Override
                protected void onNoNetWorkException() {
                }

                @Override
                protected void onServerException() {
                }

                @Override
                protected void onDataException(ErrorCodeResp errorCodeResp) {
                }

            };
            urlPostTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new BaseRequest());
        } catch (Exception e){
        }
    }
}
