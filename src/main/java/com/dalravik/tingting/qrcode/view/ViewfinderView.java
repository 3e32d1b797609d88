/*
 * Draws the scanning overlay above the camera preview, reading the frame rectangle from the
 * CameraManager singleton on every draw. onDraw paints four mask strips around the frame. It then
 * draws either the result bitmap, when one was given through drawResultBitmap, or the live view: a
 * rounded outline, an icon stretched over the frame, a bar at the frame's vertical middle and a
 * hint caption on a rounded background below it. drawViewfinder clears the result, and both
 * setters invalidate, so the next onDraw switches mode. Result points from the callback are
 * collected in a set.
 */
package com.dalravik.tingting.qrcode.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dalravik.tingting.R;
import com.dalravik.tingting.qrcode.camera.CameraManager;
import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the scan line
 * and the hint text.
 *
 */
public final class ViewfinderView extends View {

    private static final int OPAQUE = 0xFF;
    private static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128,
            64};
    // 中间滑动条的偏移量，距离原始位置
    private static final int SPEEN_DISTANCE = 5;
    // 动画间隔时间
    private static final long ANIMATION_DELAY = 100L;

    // 扫描区周边四个角的宽度
    private static final int CORNER_WIDTH = 10;
    private static final int MIDDLE_LINE_PADDING = 5;
    private static final int MIDDLE_LINE_WIDTH = 6;
    // 扫描框字体大小
    private static final int TEXT_SIZE = 16;
    // 扫描框字体距离扫描框顶部的高度
    private static final int TEXT_PADDING_TOP = 34;

    /**
     * Static, so every instance shares it, and each constructor overwrites it with its own
     * context's display density.
     */
    private static float density;

    private final Paint paint;
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultColor;
    private final int textbgColor;
    private int ScreenRate;
    private float textSize;

    // 第一次绘制控件
    boolean isFirst;
    // 开始的线的位置
    private float slideTop;
    // 结束的线的
    private float slideBottom;

    private int scannerAlpha;
    private Collection<ResultPoint> possibleResultPoints;
    private Collection<ResultPoint> lastPossibleResultPoints;

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        density = context.getResources().getDisplayMetrics().density;
        // 将dp转换成像素
        ScreenRate = (int) (20 * density);
        // 初始化画笔
        paint = new Paint();
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.transparent);
        resultColor = resources.getColor(R.color.result_view);
        textbgColor = resources.getColor(R.color.black_translucent);
        scannerAlpha = 0;
        possibleResultPoints = new HashSet<ResultPoint>(5);
        // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so textSize is just
        // the dimension's pixel offset.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelOffset(R.dimen.text_size_40),
                resources.getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 中间的扫描框，你要修改扫描框的大小，去CameraManager里面修改

        Rect frame = CameraManager.get().getFramingRect();
        RectF rect_f = new RectF(frame);
        if (frame == null) {
            return;
        }

        // 初始化中间线滑动的最上边和最下边
        if (!isFirst) {
            // The slide bounds are taken only from the first frame seen; a later change of the
            // framing rectangle does not update them.
            isFirst = true;
            slideTop = frame.top;
            slideBottom = frame.bottom;
        }

        // 获取屏幕的宽和高
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // The mask uses the result colour while a result bitmap is shown and the mask colour
        // otherwise.
        paint.setColor(resultBitmap != null ? resultColor : maskColor);

        // 画出扫描框外面的阴影部分，共四个部分
        canvas.drawRect(0, 0, width, frame.top, paint);
        // The side and bottom strips start one pixel past the frame edges: for a frame with left
        // 100, top 200, right 400 and bottom 500, the left strip spans y 200 to 501 and the bottom
        // strip starts at y 501.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1,
                paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
        // 有结果图时只绘制结果图
        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(0xFF);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            paint.setColor(getResources().getColor(R.color.transparent));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(rect_f, 50, 50, paint);

            // 画扫描框边上的图标
            Paint paint_2 = new Paint();
            paint_2.setColor(getResources().getColor(R.color.color_bdbdbd));
            Bitmap bt = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.sweep_icon);
            // A null source rectangle draws the whole icon scaled into the frame rectangle.
            canvas.drawBitmap(bt, null, rect_f, paint_2);

            // 画扫描线
            Paint paint_scan = new Paint();
            paint_scan.setStyle(Paint.Style.FILL);
            paint_scan.setColor(getResources().getColor(R.color.color_1fa7cb));
            // slideTop moves 5 pixels per draw and wraps back to frame.top once it reaches
            // frame.bottom. For a frame with left 100, top 200, right 400 and bottom 500, the bar
            // drawn below spans y 350 to 355 and x 105 to 395.
            slideTop += SPEEN_DISTANCE;
            if (slideTop >= frame.bottom) {
                slideTop = frame.top;
            }
            // 扫描线固定画在扫描框的垂直中间
            canvas.drawRect(frame.left + SPEEN_DISTANCE,
                    (frame.bottom - frame.top)
                            / 2 + frame.top,
                    frame.right - SPEEN_DISTANCE,
                    (frame.bottom - frame.top)
                            / 2 + frame.top + SPEEN_DISTANCE,
                    paint_scan);

            // 画扫描框下面的白色字体
            paint_scan.setTextSize(textSize);
            String scanText = getResources().getString(R.string.scan_text);
            float textWidth = paint_scan.measureText(scanText);
            Rect bounds = new Rect();
            // Only the first character is measured, so bounds.height() is that glyph's height, and
            // it is used to push the baseline down.
            paint_scan.getTextBounds(scanText, 0, 1, bounds);
            // Centres the caption horizontally: for a frame 300 wide at left 100 and a text 120
            // pixels wide, textX is (300 - 120) / 2 + 100 = 190.
            float textX = (frame.right - frame.left - textWidth) / 2
                    + frame.left;
            // The baseline sits 34 dp plus one glyph height below the frame; with density 2 and a
            // 30-pixel glyph, that is 500 + 68 + 30 = 598.
            float texty = frame.bottom + TEXT_PADDING_TOP
                    * density + bounds.height();
            paint_scan.setColor(textbgColor);
            // The background box extends 20 pixels past each side of the text, 15 pixels above the
            // glyph top and 25 pixels below the baseline.
            RectF rectText = new RectF(
                    textX - 20, texty - bounds.height() - 15, textWidth
                            + textX + 20, 25 + texty);
            canvas.drawRoundRect(rectText, 4, 4, paint_scan);
            paint_scan.setColor(Color.WHITE);
            paint_scan.setTextSize(textSize);
            canvas.drawText(scanText, textX, texty, paint_scan);

        }
    }

    /**
     * Returns to the live scanning view on the next draw.
     */
    public void drawViewfinder() {
        resultBitmap = null;
        invalidate();
    }

    /**
     * Draw a bitmap with the result points highlighted instead of the live
     * scanning display.
     *
     * @param barcode An image of the decoded barcode.
     */
    public void drawResultBitmap(Bitmap barcode) {
        resultBitmap = barcode;
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        possibleResultPoints.add(point);
    }
}
