package com.dalravik.tingting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import com.dalravik.tingting.R;

/**
 * Plays the animated GIF named by the "gif" attribute with android.graphics.Movie. The "paused"
 * attribute and setPaused hold the current frame; resuming goes on from that frame.
 */
public class GifView extends View {

    /**
     * Length used for a GIF that reports a duration of 0, so the time still advances.
     */
    private static final int DEFAULT_MOVIE_DURATION = 1000;

    private Movie movie;

    /**
     * Uptime at which frame time 0 would have been shown; 0 until the first frame is drawn.
     */
    private long movieStart;

    private int currentAnimationTime = 0;

    private boolean paused;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.gifViewStyle);
        // Movie drawing is not supported on hardware-accelerated canvases.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GifView, R.attr.gifViewStyle, 0);
        int movieResourceId = array.getResourceId(R.styleable.GifView_gif, -1);
        paused = array.getBoolean(R.styleable.GifView_paused, false);
        array.recycle();
        if (movieResourceId != -1) {
            InputStream stream = getResources().openRawResource(movieResourceId);
            try {
                movie = Movie.decodeStream(stream);
            } finally {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        // On resume the start is moved back so playback goes on from the held frame.
        if (!paused) {
            movieStart = SystemClock.uptimeMillis() - currentAnimationTime;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec),
                    resolveSize(movie.height(), heightMeasureSpec));
        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a decoded GIF there is nothing to draw.
        if (movie == null) {
            return;
        }
        if (!paused) {
            updateAnimationTime();
        }
        movie.setTime(currentAnimationTime);
        // The frame is drawn at its own size, centred in the view.
        float left = (getWidth() - movie.width()) / 2f;
        float top = (getHeight() - movie.height()) / 2f;
        movie.draw(canvas, left, top);
        // A hidden view is not drawn, so the loop stops there and restarts when it is shown.
        if (!paused) {
            postInvalidateOnAnimation();
        }
    }

    private void updateAnimationTime() {
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = movie.duration();
        if (duration == 0) {
            duration = DEFAULT_MOVIE_DURATION;
        }
        currentAnimationTime = (int) ((now - movieStart) % duration);
    }
}
