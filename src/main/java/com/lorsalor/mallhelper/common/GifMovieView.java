/*
 * Plays an animated GIF decoded into an android.graphics.Movie, loaded from the gif attribute or
 * set in code. Measuring scales the movie to fill the measured width, and layout centres it. Each
 * draw while not paused derives the frame time from elapsed uptime modulo the duration, draws that
 * frame and requests the next draw only while the view is visible. Pausing freezes the current
 * frame time, and resuming shifts startTime back so playback continues from that frame.
 */
package com.lorsalor.mallhelper.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.lorsalor.mallhelper.R;

import java.io.IOException;
import java.io.InputStream;

@SuppressWarnings("ALL")
public class GifMovieView extends View {

    private int movieResId;
    private Movie movie;

    /**
     * Uptime in ms that anchors frame time 0; the value 0 means not yet started, so the first
     * unpaused draw sets it.
     */
    private long startTime;
    private int movieTime = 0;
    /**
     * Ratio of measured width to movie width, applied to the canvas in drawFrame.
     */
    private float scale;

    private int movieWidth, movieHeight;
    private float movieX, movieY;

    /**
     * Updated from the layout, screen and visibility callbacks; gates the redraw loop.
     */
    private boolean visible = true;
    private volatile boolean paused = false;

    public GifMovieView(Context context) {
        this(context, null);
    }

    public GifMovieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifMovieView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    @SuppressLint("NewApi")
    private void invalidateIfVisible() {
        if (visible) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    @SuppressLint("NewApi")
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.GifView, defStyle, R.style.Widget_GifView);

        // -1 marks a missing gif attribute, in which case no resource is loaded.
        movieResId = a.getResourceId(
                R.styleable.GifView_gif, -1);
        paused = a.getBoolean(
                R.styleable.GifView_paused, false);
        a.recycle();

        if (movieResId != -1) {
            setMovieResource(movieResId);
        }
    }

    /**
     * The canvas is scaled, so the offsets are divided by scale to land the movie's top-left
     * corner at movieX, movieY in view pixels; save and restore keep the scale out of later
     * drawing.
     */
    private void drawFrame(Canvas canvas) {
        movie.setTime(movieTime);
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        canvas.scale(scale, scale);
        movie.draw(canvas, movieX / scale, movieY / scale);
        canvas.restore();
    }

    private void updateMovieTime() {
        long now = SystemClock.uptimeMillis();

        if (startTime == 0) {
            startTime = now;
        }

        int duration = movie.duration();

        // Replacing a zero duration keeps the modulo below from dividing by zero.
        if (duration == 0) {
            duration = 1000;
        }

        // Example: duration 1500 ms and 4000 ms since startTime give frame time 4000 % 1500 =
        // 1000.
        movieTime = (int) ((now - startTime) % duration);
    }

    public Movie getMovie() {
        return movie;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return; // nothing to draw
        }
        if (!paused) {
            updateMovieTime();
            drawFrame(canvas);
            // Requesting another draw from inside onDraw is what drives the animation; while
            // paused no further draw is requested.
            invalidateIfVisible();
        } else {
            drawFrame(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: a view 600 px tall holding a movie measured 450 px tall gives movieY = 75.
        movieX = (getWidth() - movieWidth) / 2f;
        movieY = (getHeight() - movieHeight) / 2f;
        visible = getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();
            // Example: a 200 px wide movie in a 600 px wide spec gives scale 3, so a 150 px tall
            // movie is measured 450 px tall.
            int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);

            // scale the movie to fill the measured width
            scale = 1f / ((float) movieWidth / maximumWidth);
            this.movieWidth = maximumWidth;
            this.movieHeight = (int) (movieHeight * scale);
            setMeasuredDimension(this.movieWidth, this.movieHeight);

        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        visible = screenState == SCREEN_STATE_ON;
        invalidateIfVisible();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
        // requestLayout re-measures so scale and size follow the new movie.
        requestLayout();
    }

    public void setMovieResource(int movieResId) {
        this.movieResId = movieResId;
        try (InputStream in = getResources().openRawResource(this.movieResId)) {
            movie = Movie.decodeStream(in);
        } catch (IOException e) {
            // Only closing the stream can fail here; the decoded movie is kept.
        }
        requestLayout();
    }

    public void setMovieTime(int time) {
        movieTime = time;
        // Only lasts while paused; otherwise the next draw recomputes movieTime from startTime.
        invalidate();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (!paused) {
            // Example: paused at frame time 800 and resumed at uptime 10000, startTime becomes
            // 9200, so the next draw computes 800 again.
            startTime = SystemClock.uptimeMillis() - movieTime;
        }
        invalidate();
    }
}
