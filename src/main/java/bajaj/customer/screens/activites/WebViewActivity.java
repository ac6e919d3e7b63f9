/*
 * Shows a web page in a WebView, taking its URL from the "url" intent extra. When an "autopay"
 * extra is present, the "postDATA" extra is sent to that URL as a POST body instead of a plain
 * GET. Connectivity is checked before each load. When offline or on a load error, a try-again view
 * replaces the page, and tapping it calls callWebView again. Links stay inside the WebView,
 * downloads go to an external app, and the back key walks back through the WebView's history
 * before leaving the activity.
 */
package bajaj.customer.screens.activites;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bajaj.customer.screens.R;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.utilities.AppLogs;

public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {

    private WebView mWebView;
    private LinearLayout errorView;
    private TextView refreshPage;
    private ProgressBar progressBar;
    String url;
    String postDATA;

    /**
     * Keeps three views in step: the WebView, the try-again view and the progress bar.
     */
    private class MyBrowser extends WebViewClient {
        private MyBrowser() {
            Log.i("atag", "MyBrowser");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWebView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            Log.i("atag", "onPageFinished paramString =" + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Hiding the error view here means a retry that starts loading clears the earlier
            // failure screen.
            mWebView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            Log.i("atag", "onPageStarted paramString =" + url);
        }

        /**
         * Returning true after loading the URL itself keeps every followed link inside this
         * WebView instead of handing it to a browser.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Swaps the page for the try-again view; its click handler is this activity's onClick.
            mWebView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            Log.i("atag", "onReceivedError failingUrl = " + failingUrl);
        }
    }

    /**
     * Settings and a fresh client are applied on every call, including each retry from onClick.
     * When offline, only the progress bar and error view change.
     */
    private void callWebView() {
        if (ConnectionChecker.getInstance().isConnected(this)) {
            mWebView.setWebViewClient(new WebViewActivity.MyBrowser());
            mWebView.getSettings().setLoadsImagesAutomatically(true);
            mWebView.getSettings().setAllowFileAccess(true);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            url = getIntent().getStringExtra("url");
            Intent intent = getIntent();
            // The three recognised autopay values differ only in the log tag used; each one reads
            // the same "postDATA" extra.
            if(intent.hasExtra("autopay")){
                if(intent.getStringExtra("autopay").equals("CSSI")){
                    postDATA = getIntent().getStringExtra("postDATA");
                    AppLogs.e("CSSI",postDATA);
                }else  if(intent.getStringExtra("autopay").equals("ENACH")){
                    postDATA = getIntent().getStringExtra("postDATA");
                    AppLogs.e("ENACH",postDATA);
                }else  if(intent.getStringExtra("autopay").equals("EMANDATE")){
                    postDATA = getIntent().getStringExtra("postDATA");
                    AppLogs.e("EMANDATE",postDATA);
                }
                // postUrl sends the bytes as a POST body; getBytes() encodes them with the
                // platform's default charset.
                mWebView.postUrl(url, postDATA.getBytes());
            }else {
                mWebView.loadUrl(url);
            }
            mWebView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    // hand downloads over to an external viewer
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // Only the download URL is used; the other download details are not passed on
                    // to the viewer.
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Resets the screen to its loading state before retrying, so the progress bar shows while
        // the connectivity check and load run.
        progressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        callWebView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        errorView = (LinearLayout) findViewById(R.id.try_again_view);
        mWebView = (WebView) findViewById(R.id.webview);
        refreshPage = (TextView) findViewById(R.id.try_again);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Tapping try-again routes to onClick below.
        refreshPage.setOnClickListener(this);
        callWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.out.println("onKeyDown");
        // Check if the key event was the Back button and if there's history
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }
}
