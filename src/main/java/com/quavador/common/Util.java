package com.quavador.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;

import com.quavador.AIEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * SDK helpers: resource folder, resource copies, network state, device id, threads
 */
public final class Util {

    private static final String TAG = Util.class.getName();

    private Util() {
    }

    /**
     * The app's private files directory; engine resources, the serial and provision live here.
     */
    public static String getResourceDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static boolean copyResource(Context context, String name) {
        return copyResource(context, name, false);
    }

    /**
     * Copies the asset name into the resource directory unless a file of that name is already
     * there. With unzip the asset is a zip whose entries are extracted into the directory. Returns
     * false when the asset cannot be read or written.
     */
    public static boolean copyResource(Context context, String name, boolean unzip) {
        File target = new File(getResourceDir(context), name);
        if (target.exists()) {
            return true;
        }
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            copy(in, target);
            if (unzip) {
                unzip(target);
            }
            return true;
        } catch (IOException e) {
            AiLog.warn(TAG, "copy resource " + name + " failed: " + e.getMessage());
            target.delete();
            return false;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Extracts the copied zip next to itself; the zip is kept, so a second call finds it and
     * skips the work.
     */
    private static void unzip(File zipFile) throws IOException {
        ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile));
        try {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(zipFile.getParentFile(), entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs();
                    copy(zip, file);
                }
                zip.closeEntry();
            }
        } finally {
            zip.close();
        }
    }

    /**
     * Leaves in open, so a zip stream can go on with its next entry.
     */
    private static void copy(InputStream in, File target) throws IOException {
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
        }
    }

    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * The active network's type name in lower case ("wifi", "mobile", ...), or "none" when not
     * connected.
     */
    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getTypeName().toLowerCase(Locale.ROOT);
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * The device id the native engine computes; null when it reports a failure.
     */
    public static String getDid(Context context) {
        byte[] device = new byte[64];
        if (AIEngine.aiengine_get_device_id(device, context) < 0) {
            return null;
        }
        return new String(device).trim();
    }

    public static String newUTF8String(byte[] data) {
        return new String(data, Charset.forName("UTF-8"));
    }

    /**
     * True under Robolectric, whose Build.FINGERPRINT is "robolectric".
     */
    public static boolean isUnitTesting() {
        return "robolectric".equals(Build.FINGERPRINT);
    }

    public static void logThread(String msg) {
        AiLog.debug(TAG, msg + ": " + Thread.currentThread().getName());
    }

    /**
     * Posts to the main looper; under unit testing runs at once on the calling thread.
     */
    public static void executeRunnableInMainOrTestThread(Context context, Runnable runnable) {
        if (isUnitTesting()) {
            runnable.run();
        } else {
            new Handler(context.getMainLooper()).post(runnable);
        }
    }
}
