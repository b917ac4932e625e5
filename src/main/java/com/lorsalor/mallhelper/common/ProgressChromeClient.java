/*
 * Shows WebActivity's load progress in its title and progress bar, restoring the page title once
 * loading reaches 100.
 */
package com.lorsalor.mallhelper.common;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
    final WebActivity activity;

    ProgressChromeClient(WebActivity activityParam) {
        activity = activityParam;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.setTitle("努力加载中..." + newProgress + "%");
        // Scales 0 to 100 into the 0 to 10000 range Activity.setProgress uses.
        activity.setProgress(newProgress * 100);
        if (newProgress == 100) {
            activity.setTitle(activity.pageTitle);
        }
    }
}
