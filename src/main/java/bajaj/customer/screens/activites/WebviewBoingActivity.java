/*
 * Opens a chat assistant widget in a WebView. Rather than fetching a page, it builds a small HTML
 * page whose script carries the signed-in user's token, user ID, name and mobile number as a JSON
 * payload and loads the widget script. onCreate reads the mobile number from the local database's
 * personal_details table and the other values from shared preferences before calling callWebView,
 * so they are in place when the payload is built. The page is loaded under CHAT_BASE_URL, and that
 * URL's host also decides which origins get device permissions. A chrome client answers JavaScript
 * dialogs and drives the progress bar, a view client swaps in the try-again view on errors, and
 * the close icon finishes the activity.
 */
package bajaj.customer.screens.activites;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bajaj.customer.screens.R;
import bajaj.customer.screens.net.ConnectionChecker;
import bajaj.customer.screens.utilities.AppLogs;
import bajaj.customer.screens.utilities.AppSharedPreferences;
import bajaj.customer.screens.utilities.Utility;

import com.google.gson.JsonObject;

public class WebviewBoingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used both as the base URL of the generated page and as the reference host in
     * onPermissionRequest, so changing it changes both.
     */
    private static final String CHAT_BASE_URL = "https://assistant.app.example/main.js";

    private WebView mWebView;
    private LinearLayout errorView;
    private TextView refreshPage;
    private ProgressBar progressBar;
    String pageUrl;
    String postDATA;
    ImageView imgClose;
    /**
     * Set in onCreate and copied into the widget payload by callWebView.
     */
    String tokenId,userId,userName,mobilenum;

    /**
     * Answers the page's dialogs without showing any: alerts are confirmed, confirms and prompts
     * are cancelled. Each returns true so the WebView shows no dialog of its own.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AppLogs.i("Boing", "onJsAlert url " + url);
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            AppLogs.i("Boing", "onJsConfirm url " + url);
            result.cancel();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            AppLogs.i("Boing", "onJsPrompt url " + url);
            result.cancel();
            return true;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request)  {
            AppLogs.i("Boing", "onPermissionRequest");
            // The grant-or-deny decision is run on the UI thread.
            runOnUiThread(()->{
                AppLogs.i("Boing", "runOnUiThread");
                // Only the chat page this activity loaded gets the devices it asks for.
                Uri origin = request.getOrigin();
                Uri page = Uri.parse(CHAT_BASE_URL);
                if (origin != null && "https".equalsIgnoreCase(origin.getScheme()) && page.getHost().equalsIgnoreCase(origin.getHost())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            });
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            AppLogs.i("Boing", "onPermissionRequestCanceled");
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            AppLogs.i("Boing", "onProgressChanged " + newProgress);
            // Only a full load of 100 hides the bar; any lower value, for example 40 during a
            // redirect, shows it again.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    };

    private class MyBrowser extends WebViewClient {
        private MyBrowser() {
            AppLogs.i("Boing", "MyBrowser");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AppLogs.i("Boing", "onPageFinished paramString " + url);
            mWebView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            AppLogs.i("Boing", "onPageStarted paramString " + url);
            mWebView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            AppLogs.i("Boing", "shouldOverrideUrlLoading");
            // The default answer lets the WebView load the navigation itself, so links stay in
            // this view.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            AppLogs.i("Boing", "onReceivedError failingUrl " + failingUrl);
            // Same error handling as the page-finished path: hide the page, show try-again, stop
            // the spinner.
            mWebView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Only the URL is passed to an ACTION_VIEW intent; the other download details are ignored.
     */
    private void openDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        AppLogs.i("Boing", "setDownloadListener url " + url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Settings, clients and the generated page are applied again on each retry. When offline, only
     * the error view is shown.
     */
    private void callWebView() {
        if (ConnectionChecker.getInstance().isConnected(this)) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
            mWebView.getSettings().setAllowFileAccess(true);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setDisplayZoomControls(false);
            mWebView.getSettings().setSupportZoom(true);
            mWebView.getSettings().setDefaultTextEncodingName("utf-8");
            mWebView.setWebViewClient(new MyBrowser());
            mWebView.setWebChromeClient(mWebChromeClient);
            mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            pageUrl = getIntent().getStringExtra("url");

            // payload handed to the chat widget
            JsonObject payload = new JsonObject();
            payload.addProperty("tokenId", tokenId);
            payload.addProperty("source","LAANDROID");
            payload.addProperty("mobileNum", mobilenum);
            payload.addProperty("userId", userId);
            payload.addProperty("userName",userName);
            payload.toString();

            String newString = "tokenId : +" + tokenId;

            // The JSON text is inlined as a JavaScript object literal, stringified, and set as the
            // widget config's payload with autoOpen on. If a widget function already exists on
            // window, the script reattaches it and updates its config. Otherwise it installs a
            // stub that queues calls in i.q and, on window load, inserts the widget script tag
            // before the first script on the page.
            String finalString = "<html><body><script>var strinobj =" + payload+";"+"var Stringyfyobj = JSON.stringify(strinobj);"+"window.ymConfig = { bot: 'YOUR_BOT_ID',autoOpen:true, payload:Stringyfyobj, pwa:true};(function () {\n" +
                    "\n" +
                    "\t var w = window, ic = w.YellowMessenger;\n" +
                    "\n" +
                    "\t if (\"function\" === typeof ic) ic(\"reattach_activator\"), \n" +
                    "\n" +
                    "\t ic(\"update\", ymConfig); else { \n" +
                    "\n" +
                    "\t \n" +
                    "\n" +
                    "\t\t\t var d = document, i = function ()\n" +
                    "\n" +
                    "\t\t\t { i.c(arguments) }; \n" +
                    "\n" +
                    "\t\t\t\tfunction l() {\n" +
                    "\n" +
                    "\t\t\t\t\tvar e = d.createElement(\"script\");\n" +
                    "\n" +
                    "\t\t\t\t e.type = \"text/javascript\", e.async = !0, e.src = \"https://app.yellowmessenger.com/widget/main.js\"; \n" +
                    "\n" +
                    "\t\t\t\t var t = d.getElementsByTagName(\"script\")[0]; t.parentNode.insertBefore(e, t) \n" +
                    "\n" +
                    "\t\t\t\t\n" +
                    "\n" +
                    "\t\t\t } i.q = [], i.c = function (e) \n" +
                    "\n" +
                    "\t\t\t\t\t{ i.q.push(e) },\n" +
                    "\n" +
                    "\t\t\t\t\tw.YellowMessenger = i, w.attachEvent ? w.attachEvent(\"onload\", l) : w.addEventListener(\"load\", l, !1) \n" +
                    "\n" +
                    "\t\t\t\n" +
                    "\n" +
                    "\t\t\t}\n" +
                    "\n" +
                    "\t\t})();"+
                    "</script></body></html>";

            // Only the length is logged, so the token and other payload values stay out of the
            // log.
            AppLogs.e("finalString", "chat page length " + finalString.length());
            // Giving the page CHAT_BASE_URL as its base URL makes it run under that origin, which
            // is what the host check in onPermissionRequest matches against. A null history URL is
            // passed.
            mWebView.loadDataWithBaseURL(CHAT_BASE_URL,finalString, "text/html", "utf-8", null);
            mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> openDownload(url, userAgent, contentDisposition, mimetype, contentLength));
        } else {
            progressBar.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        AppLogs.i("Boing", "onClick ");
        progressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        callWebView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_boing);
        errorView = (LinearLayout) findViewById(R.id.try_again_view);
        mWebView = (WebView) findViewById(R.id.webview);
        refreshPage = (TextView) findViewById(R.id.try_again);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        imgClose = (ImageView) findViewById(R.id.imgClose);
        refreshPage.setOnClickListener(this);

        // The close icon ends the activity directly, whatever the WebView's history.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts as "" so the payload still has a mobile number when the table is empty.
        mobilenum="";
        Cursor c = null;
        try{
            // If personal_details holds several rows, the loop keeps the last row's number.
            c = Utility.getLocalDatabase().rawQuery("select * from personal_details", null);
            c.moveToFirst();
            if (c.getCount() != 0) {
                do {
                    mobilenum = c.getString(c.getColumnIndex("pd_mobile_number"));
                } while (c.moveToNext());
            }

            // These reads sit inside the same try, so an exception from the query skips them and
            // leaves userId, tokenId and userName null.
            userId = AppSharedPreferences.getInstance().getAppSharedPreferences(this, "SharedUserId");
            tokenId = AppSharedPreferences.getInstance().getAppSharedPreferences(this, "SharedLoginTokenKey");
            userName= AppSharedPreferences.getInstance().getAppSharedPreferences(this,"profile_name");
        }catch (Exception ex){
            ex.printStackTrace();
        }finally {
            // Closes the cursor whether or not the query or reads threw.
            if (c != null) {
                c.close();
            }
        }
        callWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppLogs.i("Boing", "onKeyDown ");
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
