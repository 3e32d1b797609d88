package com.dalravik.tingting.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.dialog.LoadingDialog;
import com.dalravik.tingting.response.ErrorCodeResp;
import com.dalravik.tingting.util.NetworkUtil;
import com.dalravik.tingting.util.ProcessUtils;

import java.lang.reflect.Array;

/**
 * Base of the async tasks. doLogic runs on a worker thread; on the UI thread its result goes to
 * onSuccess, or its failure to onException, and onFinish follows every outcome.
 */
public abstract class BaseTask<Params, Progress, Result> extends AsyncTask<Params, Progress,
        Result> {

    /** May be null; then no loading dialog and no toast is shown. */
    protected Context context;

    private boolean showLoading;

    private int msgResId = R.string.loading_message;

    private LoadingDialog loadingDialog;

    /** What doLogic threw, or null when it returned. */
    private Throwable error;

    public BaseTask(Context context) {
        this(context, false);
    }

    /**
     * @param showLoading shows a loading dialog while the task runs
     */
    public BaseTask(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    /**
     * Shows a loading dialog with the given text while the task runs.
     */
    public BaseTask(Context context, int msgResId) {
        this(context, true);
        this.msgResId = msgResId;
    }

    /** The work, run on a worker thread */
    protected abstract Result doLogic(Params... params) throws Throwable;

    @Override
    protected void onPreExecute() {
        // A dialog needs an activity window, so other contexts run without one.
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            String message = context.getString(msgResId);
            loadingDialog = LoadingDialog.show(context, null, message, false, true);
        }
    }

    @Override
    protected Result doInBackground(Params... params) {
        try {
            return doLogic(typedParams(params));
        } catch (Throwable t) {
            error = t;
            return null;
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        dismissLoading();
        if (error == null) {
            onSuccess(result);
        } else {
            onException(error);
        }
        onFinish(result);
    }

    @Override
    protected void onCancelled() {
        dismissLoading();
    }

    /** The request succeeded */
    protected void onSuccess(Result result) {
    }

    /** The request is over; called after success or failure */
    protected void onFinish(Result result) {
    }

    /**
     * Sends a server error to onDataException; any other failure goes to onNoNetWorkException
     * when the network is down, else to onServerException.
     */
    protected void onException(Throwable t) {
        if (t instanceof ProcessUtils.ServerErrorException) {
            onDataException(((ProcessUtils.ServerErrorException) t).errorCode);
        } else if (!NetworkUtil.isNetworkAvailable()) {
            onNoNetWorkException();
        } else {
            onServerException();
        }
    }

    /** The server answered an error code: shows the server's error message */
    protected void onDataException(ErrorCodeResp errorCodeResp) {
        if (context != null && errorCodeResp != null && !TextUtils.isEmpty(errorCodeResp.error)) {
            Toast.makeText(context, errorCodeResp.error, Toast.LENGTH_SHORT).show();
        }
    }

    /** The request or parsing failed */
    protected void onServerException() {
        if (context != null) {
            Toast.makeText(context, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    }

    /** No network */
    protected void onNoNetWorkException() {
        if (context != null) {
            Toast.makeText(context, R.string.no_net, Toast.LENGTH_SHORT).show();
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Most tasks extend BaseTask raw and cast the params to their request array type, while a raw
     * execute(request) hands over an Object[]. The params are therefore copied into an array of
     * the closest class that all non-null elements share, so that such a cast holds. A null or
     * empty array, or one holding only nulls, names no class and is passed on as it is.
     */
    @SuppressWarnings("unchecked")
    private Params[] typedParams(Params[] params) {
        if (params == null) {
            return null;
        }
        Class<?> type = null;
        for (Params param : params) {
            if (param == null) {
                continue;
            }
            if (type == null) {
                type = param.getClass();
            }
            while (!type.isInstance(param)) {
                type = type.getSuperclass();
            }
        }
        if (type == null || type == params.getClass().getComponentType()) {
            return params;
        }
        Params[] typed = (Params[]) Array.newInstance(type, params.length);
        System.arraycopy(params, 0, typed, 0, params.length);
        return typed;
    }
}
