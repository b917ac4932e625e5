/*
 * Pages a ViewPager on a timer: start() posts one shared AutoScrollTask after the interval, each
 * run reposts it, and stop() removes it from the handler.
 */
package com.lorsalor.mallhelper.common;

import android.os.Handler;
import android.support.v4.view.ViewPager;

public class AutoScroller {
    ViewPager viewPager;
    int intervalMillis;
    Runnable scrollTask;
    Handler handler = new Handler();

    public AutoScroller(ViewPager viewPager, int intervalMillis) {
        this.viewPager = viewPager;
        this.intervalMillis = intervalMillis;

        scrollTask = new AutoScrollTask(this);
    }

    public void start(){

        // A second start() without a stop() begins a second chain of posts, and stop() removes
        // every pending post of the task.
        handler.postDelayed(scrollTask, intervalMillis);
    }

    public void stop(){

        handler.removeCallbacks(scrollTask);
    }

}
