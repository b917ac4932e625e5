/*
 * WebViewClient for WebActivity that shows a short toast with the error for each failed resource
 * load and keeps link navigation inside the same WebView.
 */
package com.lorsalor.mallhelper.common;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class ErrorWebViewClient extends WebViewClient {
    final WebActivity activity;

    ErrorWebViewClient(WebActivity activityParam) {
        activity = activityParam;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Toast.makeText( activity, "Open URL failed:" + error.toString(), Toast.LENGTH_SHORT).show();
        super.onReceivedError(view, request, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps the navigation in this WebView instead of
        // handing it to another app.
        view.loadUrl(url);
        return true;
    }
}
