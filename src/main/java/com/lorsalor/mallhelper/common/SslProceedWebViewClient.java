package com.lorsalor.mallhelper.common;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/**
 * Handles certificate errors for WebActivity by cancelling, whatever the kind of SSL error; failed
 * loads and links are handled as in ErrorWebViewClient.
 */
class SslProceedWebViewClient extends ErrorWebViewClient {

    SslProceedWebViewClient(WebActivity activityParam) {
        super(activityParam);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        // refuse pages whose certificate cannot be validated
        handler.cancel();
    }
}
