package com.lorsalor.mallhelper.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.analytics.agent.PageTracker;
import com.lorsalor.mallhelper.R;

/**
 * Loads KEY_WEB_URL with JavaScript enabled and shows KEY_WEB_ACTIVITY_TITLE as its title.
 */
public class WebActivity extends AppCompatActivity {


    /**
     * A WebView has a single WebViewClient; the later one set here extends the earlier, so failed
     * loads, links and certificate errors are all handled.
     */
    public void configureWebView(WebView wv){
        wv.setWebViewClient( new ErrorWebViewClient( this));
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        wv.setWebChromeClient( new ProgressChromeClient( this));
        wv.setWebViewClient( new SslProceedWebViewClient( this));

    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Kept so ProgressChromeClient can restore it after the progress text reaches 100%.
     */
    String pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null) {
            // 取消Home按钮的默认行为
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        setContentView(R.layout.activity_web);

        WebView wv = (WebView)findViewById(R.id.web_common);
        configureWebView( wv);

        Intent intent = getIntent();
        // The URL and title are expected from MallDetailLauncher.openWebPage. A missing title
        // gives a null title.
        wv.loadUrl(intent.getStringExtra("KEY_WEB_URL"));
        pageTitle = intent.getStringExtra("KEY_WEB_ACTIVITY_TITLE");
        setTitle(pageTitle);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_web_cmdty, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here and does nothing else.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause( this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onResume(this);
    }

}
