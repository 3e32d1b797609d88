/*
 * Static helpers for the seek bar: loading a font from assets, building a two-colour track
 * drawable, setting the shared theme, converting dp and sp to pixels, and scaling a colour by
 * alpha.
 */
package com.dalravik.tingting.view.seekbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.util.Log;
import android.util.TypedValue;

import com.dalravik.tingting.view.style.FontSpec;
import com.dalravik.tingting.view.style.ThemeHolder;

public class SeekBarUtils {

    /**
     * The namespace URI of android: attributes in XML layouts.
     */
    public static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    public static Typeface loadFont(Context context, FontSpec fs) {
        Typeface typeface = null;
        // For example, family "Roboto", weight "Bold" and extension "ttf" give
        // "fonts/Roboto_Bold.ttf".
        String fontPath = "fonts/" + fs.getFontFamily() + "_" + fs.getFontWeight() + "." + fs.getFontExtension();
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        } catch (Exception e) {
            Log.e("GeniusUI", "Font file at " + fontPath + " cannot be found or the file is not a valid font file. Please be sure that library assets are included to project. If not, copy assets/fonts folder of the library to your projects assets folder.");
        }
        // Null when the asset is missing or invalid, so callers must handle a null typeface.
        return typeface;
    }

    public static Drawable createTrackDrawable(Activity activity, int colorsRid, boolean reversed) {
        return createTrackDrawable(activity, colorsRid, reversed, 0);
    }

    public static Drawable createTrackDrawable(Activity activity, int colorsRid, boolean reversed, float baseHeight) {
        // The array needs at least three entries. Normally indices 1 and 2 are used, and reversed
        // uses 0 and 1.
        int[] color = activity.getResources().getIntArray(colorsRid);
        int btColor = color[2];
        int tpColor = color[1];
        if (reversed) {
            btColor = color[1];
            tpColor = color[0];
        }
        baseHeight = SeekBarUtils.dpToPx(activity, baseHeight);
        PaintDrawable bt = new PaintDrawable(btColor);
        PaintDrawable tp = new PaintDrawable(tpColor);
        // Layer 1 (bt) is drawn over layer 0 (tp).
        Drawable[] drawables = new Drawable[]{tp, bt};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // The top layer is inset from the bottom by baseHeight pixels, so tp shows only in that
        // bottom strip. With baseHeight 0, bt covers everything.
        layerDrawable.setLayerInset(1, 0, 0, 0, (int) baseHeight);
        return layerDrawable;
    }

    public static void setTheme(int theme) {
        // Writes a static field, so the theme applies to everything that reads ThemeHolder
        // afterwards.
        ThemeHolder.currentTheme = theme;
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(Resources r, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static float spToPx(Resources r, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.getDisplayMetrics());
    }

    public static int applyAlpha(int alpha, int color) {
        // Adding color>>7 maps 255 to 256 before scaling by alpha/256. For example, color 255 with
        // alpha 128 gives 256*128>>8 = 128.
        return ((color >> 7) + color) * alpha >> 8;
    }
}
