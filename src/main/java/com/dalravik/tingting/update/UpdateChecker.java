/*
 * Runs a version check on its own thread and turns the result into messages for a handler supplied
 * by the caller. run prepares a Looper on this thread and executes UpdateVersionTask, passing it
 * this checker. handleVersionResponse takes a response and posts an update-dialog message, a toast
 * message or nothing. The choice depends on whether the server version differs, whether the update
 * is forced, and whether the user asked (showFeedback).
 */
package com.dalravik.tingting.update;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.common.helper.LogoutHelper;
import com.dalravik.tingting.request.BaseRequest;
import com.dalravik.tingting.response.UpdateVersionResponse;
import com.dalravik.tingting.ui.activity.base.ActivityStack;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class UpdateChecker implements Runnable {

    boolean                   showFeedback = false;

    private Handler           handler;

    /**
     * Taken from the activity stack once, when the checker is built, and used to look up strings.
     */
    final private Context     context      = ActivityStack.getInstance().getCurrentActivity();

    public UpdateChecker(boolean showFeedback, Handler handler) {
        this.showFeedback = showFeedback;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // Looper.loop blocks this thread until its looper is quit, so the thread stays alive
            // after execute returns.
            Looper.prepare();
            new UpdateVersionTask(this, context, showFeedback).execute(new BaseRequest());
            Looper.loop();
        } catch (Exception ex) {
        }
    }

    /**
     * 处理版本检查结果
     */
    void handleVersionResponse(UpdateVersionResponse versionResponse) {
        UpdateVersionResponse.UpdateInfo updateInfo = versionResponse.getData().getNewVersion();
        // An update needs a non-null entry with a URL; a matching version name means the app is
        // current, and that is reported only when showFeedback is set.
        if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getUrl())) {
            if (LogoutHelper.getVersionName().equals(updateInfo.getVersion())) {
                showMessageResource(R.string.newestversion, showFeedback);
                return;
            }
            // 强制更新
            if (updateInfo.getForce() == 1) {
                sendBundleMessage(UpdateConstants.MSG_SHOW_UPDATE_DIALOG, buildUpdateBundle(updateInfo));
            } else {
                // A non-forced prompt from an automatic check appears at most once per day. The
                // yyyy-MM-dd date is stored in AppPrefs and compared, so a second automatic check
                // on the same day posts nothing. A user-requested check posts the prompt every
                // time.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
                        Locale.CHINA);
                String date = formatter.format(new Date());
                if (!showFeedback) {
                    if (!AppPrefs.getVersionDownloadDate().equals(date)) {
                        AppPrefs.setVersionDownloadDate(date);
                        sendBundleMessage(UpdateConstants.MSG_SHOW_UPDATE_DIALOG, buildUpdateBundle(updateInfo));
                    }
                } else {
                    sendBundleMessage(UpdateConstants.MSG_SHOW_UPDATE_DIALOG, buildUpdateBundle(updateInfo));
                }
            }
        }
    }

    /**
     * 构造消息内容
     */
    private Bundle buildUpdateBundle(UpdateVersionResponse.UpdateInfo updateInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", updateInfo);
        return bundle;
    }

    /**
     * 删除下载目录下，迭残留下的APK文件
     */
    final void deleteOldApkFiles() {
        // Each name is the prefix, an underscore, the current version name, then .apk or .temp, in
        // the public external APK_TEMP_DIR; each file is deleted only if it exists.
        File apkFile = getApkFileInTempDir("" + LogoutHelper.getApkPrefix() + "_" + LogoutHelper.getVersionName() + ".apk");
        if (apkFile.exists())
            apkFile.delete();
        File tempApkFile = getApkFileInTempDir(""
                + LogoutHelper.getApkPrefix() + "_" + LogoutHelper.getVersionName() + ".temp");
        if (tempApkFile.exists())
            tempApkFile.delete();
    }

    /**
     * 获取临时目录中指定文件名对应的文件句柄
     *
     * @param fileName 指定文件名
     * @return 文件句柄
     */
    private final File getApkFileInTempDir(String fileName) {
        File apkFile = new File(Environment.getExternalStoragePublicDirectory(UpdateConstants.APK_TEMP_DIR), fileName);
        return apkFile;
    }

    private final void showMessageResource(final int messageResId,
                                           final boolean showFeedback) {
        // Without showFeedback nothing is sent, which keeps automatic checks silent.
        if (showFeedback)
            sendTextMessage(UpdateConstants.MSG_SHOW_ERROR_TOAST, context.getString(messageResId));
    }

    public void sendTextMessage(int type, String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("value", msg);
        sendMessage(type, 0, 0, bundle);
    }

    public void sendBundleMessage(int type, Bundle bundle) {
        sendMessage(type, 0, 0, bundle);
    }

    public void sendMessage(int type, int arg1, int arg2, Bundle bundle) {
        // With a null handler every send does nothing.
        if (handler != null) {
            Message message = handler.obtainMessage(type, arg1, arg2);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

}
