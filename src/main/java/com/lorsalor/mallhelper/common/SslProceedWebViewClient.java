package com.lorsalor.mallhelper.common;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Handles certificate errors for WebActivity by cancelling, whatever the kind of SSL error.
 */
class SslProceedWebViewClient extends WebViewClient {
    final WebActivity activity;

    SslProceedWebViewClient(WebActivity activityParam) {
        activity = activityParam;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        // refuse pages whose certificate cannot be validated
        handler.cancel();
    }
}
