/*
 * Device stand-in for the camera: no real camera is opened. The frames it delivers are taken from
 * a Bitmap set with setFrameSource(Bitmap) and handed to the decode step as luminance (Y) data,
 * the way a camera hands over its preview frames.
 */
package com.dalravik.tingting.qrcode.camera;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * Delivers preview frames one at a time on request and gives the framing rectangle the
 * viewfinder draws.
 */
public final class CameraManager {

    // 两帧之间的间隔时间
    private static final long FRAME_INTERVAL = 100L;

    private static CameraManager cameraManager;

    private Rect framingRect;
    private Bitmap frameSource;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;

    private CameraManager() {
    }

    public static synchronized CameraManager get() {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
        return cameraManager;
    }

    /**
     * Sets the picture the camera sees; a waiting frame request is served with it.
     */
    public synchronized void setFrameSource(Bitmap bitmap) {
        frameSource = bitmap;
        deliverFrame();
    }

    public synchronized void startPreview() {
        previewing = true;
    }

    public synchronized void stopPreview() {
        previewing = false;
        previewHandler = null;
    }

    /**
     * Asks for one frame: it arrives at handler as message with arg1 = width, arg2 = height and
     * obj = the luminance bytes, as soon as the preview runs and a picture is set.
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        previewHandler = handler;
        previewMessage = message;
        deliverFrame();
    }

    private void deliverFrame() {
        if (!previewing || previewHandler == null || frameSource == null) {
            return;
        }
        int width = frameSource.getWidth();
        int height = frameSource.getHeight();
        byte[] data = toLuminance(frameSource, width, height);
        previewHandler.sendMessageDelayed(
                previewHandler.obtainMessage(previewMessage, width, height, data), FRAME_INTERVAL);
        previewHandler = null;
    }

    private static byte[] toLuminance(Bitmap bitmap, int width, int height) {
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int r = (pixels[i] >> 16) & 0xff;
            int g = (pixels[i] >> 8) & 0xff;
            int b = pixels[i] & 0xff;
            data[i] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
        }
        return data;
    }

    /**
     * The square scan frame, three quarters of the shorter screen side, centred on the screen.
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
            int side = Math.min(screen.widthPixels, screen.heightPixels) * 3 / 4;
            int left = (screen.widthPixels - side) / 2;
            int top = (screen.heightPixels - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /**
     * Wraps a delivered frame for decoding; the whole picture is scanned.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }
}
