// Stand-in for the analytics agent (an analytics service): it logs each page's resume and pause
// under the tag "PageTracker" and sends nothing.
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public class PageTracker {

    public static void onResume(Context context) {
        Log.i("PageTracker", "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i("PageTracker", "onPause " + context.getClass().getSimpleName());
    }
}
