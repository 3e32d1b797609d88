/*
 * Shared static helpers for the playback package. They obtain or tear down the MediaCore instance,
 * store float arrays in SharedPreferences as JSON text, show toasts, read text assets, dump logcat
 * to a file, format durations and playback rates, scale or crop bitmaps, and convert between px
 * and dp. The helpers keep no state of their own. The core and resource helpers go through
 * TTApplication's app context and resources, so the application must be set up before they are
 * called.
 */
package com.dalravik.tingting.play;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.dalravik.tingting.core.TTApplication;
import com.dalravik.tingting.play.lib.LibMediaException;
import com.dalravik.tingting.play.lib.MediaCore;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class MediaUtil {
    public final static String TAG = "VLC/Util";

    /**
     * Reuses the existing MediaCore if there is one; otherwise it creates one and calls init with
     * the application context, so init runs only on that creation path. Exceptions from creation
     * or init propagate to the caller.
     */
    public static MediaCore getLibVlcInstance() throws LibMediaException {
        MediaCore mMedia=MediaCore.getExistingInstance();
        if(mMedia==null){
            mMedia= MediaCore.getInstance();
            mMedia.init(TTApplication.getAppContext());
        }
        return mMedia;
    }

    /**
     * Looks up the existing instance only, so calling this when no core exists creates nothing and
     * does nothing.
     */
    public static void destoryMediaCore() {
        MediaCore mMedia=MediaCore.getExistingInstance();
        if(mMedia!=null){
            mMedia.destroy();
        }
    }

    /**
     * Returns null when the key is absent or the stored text is not a valid JSON array, so callers
     * must handle null. For example, "[1.5,2]" gives {1.5f, 2.0f}.
     */
    public static float[] getFloatArray(SharedPreferences prefs, String key) {
        String values = prefs.getString(key, null);
        float result[] = null;
        if (values != null) {
            try {
                JSONArray array = new JSONArray(values);
                result = new float[array.length()];
                for (int i = 0; i < result.length; i++)
                    result[i] = (float)array.getDouble(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Only stages the value on the editor; the caller must still commit or apply it. Each float is
     * widened to double. JSONArray rejects NaN or infinite values, and the exception is then
     * caught before putString, so nothing is written for the key.
     */
    public static void putFloatArray(SharedPreferences.Editor editor, String key, float[] values) {
        try {
            JSONArray array = new JSONArray();
            for (float f: values)
                array.put(f);

            editor.putString(key, array.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void toaster(Context context, int msgId, int time) {
        Toast.makeText(context, msgId, time).show();
    }

    public static void toaster(Context context, int msgId) {
        toaster(context, msgId, Toast.LENGTH_SHORT);
    }

    /**
     * Removes exactly one trailing slash, and a lone "/" is kept. For example, "a/b/" gives "a/b"
     * and "a//" gives "a/".
     */
    public static String stripTrailingSlash(String path) {
        if (path.endsWith("/") && path.length() > 1)
            return path.substring(0, path.length() - 1);
        else
            return path;
    }

    /**
     * Returns def if the asset cannot be opened or read, because text is replaced only after the
     * whole read succeeds. Lines are joined with '\n' with no trailing newline, so CRLF line
     * endings are normalised and a final line break is dropped.
     */
    public static String readAsset(String asset, String def) {
        String text = def;
        InputStream is = null;
        try {
            is = TTApplication.getAppResources().getAssets().open(asset);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF8"));
            StringBuilder builder = new StringBuilder();
            String line = reader.readLine();
            if (line != null) {
                builder.append(line);
                line = reader.readLine();
                while (line != null) {
                    builder.append('\n').append(line);
                    line = reader.readLine();
                }
            }
            text = builder.toString();
        } catch (IOException e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {}
            }
        }
        return text;
    }

    /* write logcat output to the given file */
    public static void writeLogcat(String filename) throws IOException {
        // The -d flag makes logcat dump the current buffer and exit, so the read loop below
        // reaches end of stream. The -v time flag adds a timestamp to each line.
        String cmd[] = { "logcat", "-v", "time", "-d" };

        Process process = Runtime.getRuntime().exec(cmd);

        InputStreamReader streamReader = new InputStreamReader(
            process.getInputStream());
        OutputStreamWriter outputStreamWriter = null;
        try {
            outputStreamWriter = new OutputStreamWriter(
                new FileOutputStream(filename));
            BufferedReader reader = new BufferedReader(streamReader);
            BufferedWriter writer = new BufferedWriter(outputStreamWriter);

            String sLine;

            while ((sLine = reader.readLine()) != null) {
                writer.write(sLine);
                writer.newLine();
            }
            writer.close();
            outputStreamWriter.close();
            reader.close();
            streamReader.close();
        } finally {
            try {
                if (outputStreamWriter != null)
                    outputStreamWriter.close();
            } finally {
                // Destroying the process in the finally block ends the logcat child even when
                // reading or writing throws.
                process.destroy();
                streamReader.close();
            }
        }
    }

    public static String millisToString(long millis) {
        return millisToString(millis, false);
    }

    public static String millisToText(long millis) {
        return millisToString(millis, true);
    }

    /**
     * Integer division truncates sub-second parts. Take 3725000 ms: it becomes 3725 s, so sec=5,
     * then 62 min gives min=2, and hours=1. The clock form is then "01:02:05" and the text form is
     * "1h02min". With 65000 ms, hours is 0, giving "01:05" or "1min". Only the text form shows a
     * minus sign for negative input.
     */
    private static String millisToString(long millis, boolean text) {
        boolean negative = millis < 0;
        millis = java.lang.Math.abs(millis);

        millis /= 1000;
        int sec = (int) (millis % 60);
        millis /= 60;
        int min = (int) (millis % 60);
        millis /= 60;
        int hours = (int) millis;
        String time;
        // A US-locale DecimalFormat with pattern "00" zero-pads to two digits with ASCII digits,
        // whatever the device locale.
        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        format.applyPattern("00");
        if (text) {
            // After the divisions millis holds the hour count, so this tests hours > 0. The text
            // form then picks the largest non-zero unit: hours with minutes, else minutes, else
            // seconds.
            if (millis > 0)
                time = (negative ? "-" : "") + hours + "h" + format.format(min) + "min";
            else if (min > 0)
                time = (negative ? "-" : "") + min + "min";
            else
                time = (negative ? "-" : "") + sec + "s";
        } else {
            if (millis > 0)
                time = "" + format.format(hours) + ":"
                        + format.format(min) + ":" + format.format(sec);
            else
                time = "" + format.format(min) + ":"
                        + format.format(sec);
        }
        return time;
    }

    /**
     * newWidth is in dp and is multiplied by the screen density to get the target pixel width. The
     * height keeps the aspect ratio: at density 2, newWidth 100 and a 400x300 bitmap, w=200 and
     * h=300*200/400=150. A null bitmap is returned unchanged.
     */
    public static Bitmap scaleDownBitmap(Context context, Bitmap bitmap, int newWidth) {

        if(bitmap != null) {
            final float densityMultiplier = context.getResources().getDisplayMetrics().density;
            int w = (int) (densityMultiplier * newWidth);
            int h = (int) ((double) (bitmap.getHeight() * w) / bitmap.getWidth());
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        }
        return bitmap;
    }

    /**
     * Measures symmetric borders by walking inward from both edges, along the centre column for
     * top and bottom and along the centre row for left and right. A border row or column must be
     * fully transparent (0) or opaque black at both ends. borderY and borderX keep the last index
     * at which both ends matched, and that index becomes the crop offset.
     */
    public static Bitmap cropBorders(Bitmap bitmap, int width, int height) {
        int borderX = 0;
        int borderY = 0;
        for (int i = 0; i < height/2; i++) {
            int color1 = bitmap.getPixel(width/2, i);
            int color2 = bitmap.getPixel(width/2, height - i - 1);
            if ((color1 == 0 || color1 == Color.BLACK)
                    && (color2 == 0 || color2 == Color.BLACK))
                borderY = i;
            else
                break;
        }
        for (int i = 0; i < width/2; i++) {
            int color1 = bitmap.getPixel(i, height/2);
            int color2 = bitmap.getPixel(width - i - 1, height/2);
            if ((color1 == 0 || color1 == Color.BLACK)
                    && (color2 == 0 || color2 == Color.BLACK))
                borderX = i;
            else
                break;
        }
        // Crops only when each border is more than 10 px short of half the dimension, so a mostly
        // black image is returned whole. For example, a width of 100 needs borderX < 40.
        if (borderX < width/2-10 && borderY < height/2-10)
            return Bitmap.createBitmap(bitmap, borderX, borderY, width - 2*borderX, height - 2*borderY);
        else
            return bitmap;
    }

    /**
     * Null and empty values both fall back to the string resource id.
     */
    public static String getValue(String value, int id) {
        if (value == null || value.length() <= 0) {
            value = TTApplication.getAppContext().getString(id);
        }
        return value;
    }

    /**
     * Reads the metrics of the default display through WindowManager. The float division is then
     * rounded, so 3 px at density 2 gives 1.5, which rounds to 2.
     */
    public static int convertPxToDp(int px) {
        WindowManager wm = (WindowManager)TTApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int dp = Math.round(px / metrics.density);
        return dp;
    }

    /**
     * Uses the application resources' display metrics rather than the WindowManager display used
     * by convertPxToDp.
     */
    public static int convertDpToPx(int dp) {
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        dp, TTApplication.getAppResources().getDisplayMetrics()));
        return px;
    }

    /**
     * Only MEDIA_MOUNTED counts, so storage mounted read-only returns false.
     */
    public static boolean hasExternalStorage() {
         return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private static boolean StartsWith(String[] array, String value) {
        boolean found = false;
        for(String s : array) {
            if(value.startsWith(s)) {
                found = true;
                break;
            }
        }
        return found;
    }

    public static String formatRateString(float rate) {
        // Locale.US forces a dot decimal separator: 1.5 gives "1.50x".
        return String.format(Locale.US,"%.2fx", rate);
    }

    public static boolean nullEquals(String a, String b) {
        // Two nulls count as equal, while a single null is equal to nothing.
        return (a == null) ? b == null : a.equals(b);
    }

    /**
     * Resolves the attribute against the context's theme and returns 0 when it does not resolve to
     * a resource id. The TypedArray is recycled after the read and must not be used afterwards.
     */
    public static int getResourceFromAttribute(Context context, int attr) {
        TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(new int[] {attr});
        int result = styledAttrs.getResourceId(0, 0);
        styledAttrs.recycle();
        return result;
    }
}
