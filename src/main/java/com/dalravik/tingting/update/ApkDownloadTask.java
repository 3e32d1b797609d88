/*
 * Downloads the update APK from the service's URL into a temp file under the service's download
 * directory, and reports percent progress through the service's handler. At end of stream the temp
 * file is renamed to .apk, a completion message is sent and the service is flagged finished. Any
 * error clears the service's downloading state and calls its failure hook. The finally block
 * closes both streams and disconnects.
 */
package com.dalravik.tingting.update;

import android.os.Message;

import com.dalravik.tingting.common.helper.LogoutHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ApkDownloadTask implements Runnable {

    HttpURLConnection connection;
    InputStream input;
    FileOutputStream output;
    final UpdateService service;

    ApkDownloadTask(UpdateService service) {
        this.service = service;
        //下载的输入流
        input = null;
        //Http连接
        connection = null;
        //保存下载文件的输出流
        output = null;
    }

    @Override
    public void run() {
        try {
            connection = (HttpURLConnection) (new URL(service.downloadUrl)).openConnection();
            connection.connect();
            //文件长度
            int contentLength = connection.getContentLength();
            input = connection.getInputStream();
            //临时文件下载目录
            File dir = new File(UpdateService.downloadDir);
            //判断指定目录是否存在,不存在则创建
            if (!dir.exists())
                dir.mkdirs();
            //新建一个新版本的apk文件名
            File tempFile = new File(dir, "" + LogoutHelper.getApkPrefix() + service.version + ".temp");
            //清除之前下载的内容
            if (tempFile.exists())
                tempFile.delete();
            //保存输入流到此文件
            output = new FileOutputStream(tempFile);
            //缓冲区
            byte buffer[] = new byte[8192];
            // A non-200 response closes and deletes the temp file, then throws so the shared catch
            // block reports the failure.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                //当前已下载的长度
                int downloaded = 0;
                int count;
                do {
                    //读取输入流到缓冲区
                    count = input.read(buffer);
                    //每一次增加读取的字节数
                    downloaded += count;
                    //算出当前已下载的百分比
                    service.progress = (int) ((float) downloaded / (float) contentLength * 100F);
                    // Example: 4096 of 409600 bytes gives progress 1. A message is sent only when
                    // progress has risen by at least one point since the last one sent, so roughly
                    // one message goes out per percent.
                    Message message = service.handler.obtainMessage();
                    message.what = 0x102;
                    //当前下载进度
                    message.arg1 = service.progress;
                    //更新程序状态栏上的通知
                    if (service.progress >= service.lastProgress + 1) {
                        service.handler.sendMessage(message);
                        service.lastProgress = service.progress;
                    }
                    //到达输入流的结尾就跳出,去安装
                    if (count <= 0) {
                        //把临时文件命名为正常的文件
                        tempFile.renameTo(new File(UpdateService.downloadDir, "" + LogoutHelper.getApkPrefix() + service.version + ".apk"));
                        // The rename comes before message 0x101, so the .apk name is in place
                        // before that message is posted; setting finished also ends the loop.
                        service.handler.sendEmptyMessage(0x101);
                        service.finished = true;
                        break;
                    }
                    // The write comes after the end-of-stream check, so a count of -1 is never
                    // passed to write.
                    output.write(buffer, 0, count);
                } while (!service.finished);
            } else {
                output.close();
                tempFile.delete();
                throw new Exception("Unexpected response code: " + connection.getResponseCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Resets finished and the shared downloading state before calling onDownloadFailed.
            service.finished = false;
            service.downloadState.setDownloading(false);
            service.onDownloadFailed();
        } finally {
            // Errors while closing are ignored, and disconnect runs either way.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (Exception ex) {

            }
            if (connection != null)
                connection.disconnect();
        }
    }
}
