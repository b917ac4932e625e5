/*
 * Opens WebActivity with a URL and a title, and checks its WebView and clients. The URL must load
 * with JavaScript on, and loading progress must show in the title. Links must load in the same
 * view, load errors must show a toast and SSL errors must be cancelled.
 */
package com.lorsalor.mallhelper.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorsalor.mallhelper.R;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSslErrorHandler;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsThePageShowsProgressAndHandlesFailures() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("KEY_WEB_URL", "http://127.0.0.1:18081/page/mall")
                .putExtra("KEY_WEB_ACTIVITY_TITLE", "天府广场购物中心");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_common);
        assertEquals("http://127.0.0.1:18081/page/mall", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // Below 100 the title shows the loading text with the percentage. At 100 the title from
        // the intent returns.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 45);
        assertEquals("努力加载中...45%", activity.getTitle());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals("天府广场购物中心", activity.getTitle());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Returning true means the client loaded the URL itself in the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:18081/page/next"));
        assertEquals("http://127.0.0.1:18081/page/next", shadowOf(web).getLastLoadedUrl());

        // A dynamic proxy implements WebResourceRequest with no real request behind it. Its
        // boolean methods return false and every other method returns null, which is all
        // onReceivedError reads here.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        client.onReceivedError(web, request, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_CONNECTION_REFUSED";
            }
        });
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Open URL failed:"));

        // SslErrorHandler has no public constructor, so it is built by reflection. With a null
        // SslError, the client must still cancel the load.
        SslErrorHandler handler = ReflectionHelpers.callConstructor(SslErrorHandler.class);
        client.onReceivedSslError(web, handler, null);
        assertTrue(((ShadowSslErrorHandler) Shadow.extract(handler)).wasCancelCalled());
    }
}
