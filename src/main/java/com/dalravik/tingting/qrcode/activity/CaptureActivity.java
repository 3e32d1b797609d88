/*
 * Runs a scan loop between two threads. requestFrame asks CameraManager for one preview frame
 * addressed to decodeHandler as R.id.decode, and DecodeHandler decodes it on its own thread and
 * posts the outcome to the main-thread handler. A failure asks for the next frame, while a success
 * ends the activity with the text. onResume starts the decode thread and opens the camera, either
 * at once or when the surface is created; onPause closes the camera, quits the thread and drops
 * queued outcomes, so the loop is rebuilt on each resume. A camera that cannot be opened ends the
 * scan with RESULT_CANCELED.
 */
package com.dalravik.tingting.qrcode.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.qrcode.camera.CameraManager;
import com.dalravik.tingting.qrcode.view.ViewfinderResultPointCallback;
import com.dalravik.tingting.qrcode.view.ViewfinderView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * The QR scanner: decodes the camera frames on a worker thread until a QR code is found, then
 * hands its text back to the caller as the result.
 *
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {

    /**
     * Result extra holding the decoded text.
     */
    public static final String EXTRA_RESULT = "result";

    private ViewfinderView viewfinderView;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * Survives pauses: set by surfaceCreated, cleared by surfaceDestroyed, and read by onResume to
     * open the camera at once or wait.
     */
    private boolean hasSurface;

    /**
     * Receives the decode outcome on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == R.id.decode_succeeded) {
                handleDecode((Result) msg.obj);
            } else if (msg.what == R.id.decode_failed) {
                // Nothing found in this frame: scan the next one.
                requestFrame();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new thread each time, since onPause quits the previous one and a Thread cannot be
        // started twice.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new DecodeHandler(decodeThread.getLooper());
        SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            // The camera opens once the preview surface exists.
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();
        decodeThread.quit();
        // Drops outcomes posted before the pause, so none finishes the activity or asks the closed
        // camera for a frame.
        handler.removeMessages(R.id.decode_succeeded);
        handler.removeMessages(R.id.decode_failed);
        super.onPause();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        CameraManager.get().startPreview();
        // Starts the loop; from here each frame requested leads to one outcome message.
        requestFrame();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera a second time for the same surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void requestFrame() {
        viewfinderView.drawViewfinder();
        CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
    }

    /**
     * Returns the decoded text to the caller and closes the scanner.
     */
    void handleDecode(Result result) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT, result.getText());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Decodes one frame per R.id.decode message and reports R.id.decode_succeeded with the
     * Result, or R.id.decode_failed.
     */
    private final class DecodeHandler extends Handler {
        /**
         * One reader serves every frame; the reset in the finally clears its state before the next
         * one.
         */
        private final QRCodeReader reader = new QRCodeReader();
        private final Map<DecodeHintType, Object> hints =
                new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

        DecodeHandler(Looper looper) {
            super(looper);
            // Lets the decoder pass the points it finds to the viewfinder while it works.
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK,
                    new ViewfinderResultPointCallback(viewfinderView));
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == R.id.decode) {
                // obj holds the frame bytes, arg1 its width and arg2 its height.
                decode((byte[]) msg.obj, msg.arg1, msg.arg2);
            }
        }

        private void decode(byte[] data, int width, int height) {
            LuminanceSource source = CameraManager.get().buildLuminanceSource(data, width, height);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                Result result = reader.decode(bitmap, hints);
                handler.obtainMessage(R.id.decode_succeeded, result).sendToTarget();
            } catch (ReaderException e) {
                // Any ReaderException, such as no code in the frame, counts as a miss and leads to
                // the next frame request.
                handler.obtainMessage(R.id.decode_failed).sendToTarget();
            } finally {
                reader.reset();
            }
        }
    }
}
