/*
 * A single helper crops the largest square from a bitmap and masks it to a circle. It first draws
 * an opaque circle on a transparent canvas, then draws the bitmap with SRC_IN so only the pixels
 * inside the circle remain.
 */
package com.dalravik.tingting.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class RoundImageActivity extends Activity {

    /**
     * Wide images take the centered square and tall ones the top square. Example: 200x100 gives
     * roundPx 50, clip 50, src (50,0,150,100) and a 100x100 output. The radius comes from integer
     * division, so a 101-pixel side gives 50. The input bitmap is left as it is.
     */
    public Bitmap toRoundBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        if (width <= height) {
            roundPx = width / 2;
            left = 0;
            top = 0;
            right = width;
            bottom = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            roundPx = height / 2;
            float clip = (width - height) / 2;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }
        Bitmap output = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect src = new Rect((int)left,(int)top,(int)right,(int)bottom);
        Rect dst = new Rect((int)dst_left,(int)dst_top,(int)dst_right,(int)dst_bottom);
        RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);
        canvas.drawARGB(0,0,0,0);
        canvas.drawRoundRect(rectF,roundPx,roundPx,paint);
        // SRC_IN keeps the bitmap's pixels only where the circle was drawn, which cuts the square
        // corners away.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap,src,dst,paint);
        return output;
    }

}
