/*
 * Checks that GifMovieView accepts its gif and paused attributes and their setters. With no
 * decoded movie, it must measure to its minimum width and draw without failing.
 */
package com.lorsalor.mallhelper.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.lorsalor.mallhelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GifMovieViewTest {

    @Test
    public void readsItsAttributesAndMeasuresToItsMinimumWithoutAMovie() {
        // The host decodes no GIF (Movie.decodeStream gives null), so the view has no movie to play.
        GifMovieView view = new GifMovieView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet()
                        .addAttribute(R.attr.gif, "@drawable/loading")
                        .addAttribute(R.attr.paused, "true")
                        .build());
        assertNull(view.getMovie());
        view.setMinimumWidth(30);
        view.setMovieResource(R.drawable.loading);
        view.setPaused(false);
        // The width spec is EXACTLY 200, yet 30 is expected: with no movie, the view measures to
        // its own minimum rather than to the spec.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(30, view.getMeasuredWidth());
        // Drawing on a Canvas with no bitmap behind it must not fail when no movie is set.
        view.draw(new android.graphics.Canvas());
    }
}
