package com.dalravik.tingting.qrcode.camera;

import android.content.res.Resources;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * This object wraps the Camera service object and expects to be the only one
 * talking to it. It shows the preview on the scanner's surface, hands preview
 * frames to the decoder one at a time on request and gives the framing
 * rectangle the viewfinder draws.
 *
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private final PreviewCallback previewCallback = new PreviewCallback();
    private Camera camera;
    private Rect framingRect;

    private CameraManager() {
    }

    public static synchronized CameraManager get() {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
        return cameraManager;
    }

    /**
     * Opens the camera driver and shows its preview on the given surface.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
        }
    }

    /**
     * Closes the camera driver if still in use.
     */
    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public synchronized void stopPreview() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
        }
        previewCallback.handler = null;
    }

    /**
     * A single preview frame will be returned to the handler supplied. The data
     * will arrive as byte[] in the message.obj field, with width and height
     * encoded as message.arg1 and message.arg2, respectively.
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        if (camera != null) {
            previewCallback.handler = handler;
            previewCallback.message = message;
            camera.setOneShotPreviewCallback(previewCallback);
        }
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
     * Wraps a preview frame (YUV, luminance first) for decoding; the whole frame is scanned.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }

    /**
     * Sends the one frame asked for to the handler, with the preview size.
     */
    private static final class PreviewCallback implements Camera.PreviewCallback {
        private Handler handler;
        private int message;

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            if (handler != null) {
                handler.obtainMessage(message, size.width, size.height, data).sendToTarget();
                handler = null;
            }
        }
    }
}
