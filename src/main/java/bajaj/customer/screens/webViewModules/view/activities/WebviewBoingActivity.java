/*
 * Shows a chat widget inside a WebView by loading a small generated HTML page whose script fetches
 * the widget loader and hands it the user's details as a JSON payload. onCreate binds the views
 * and calls callWebView, which configures the WebView, reads the user details from the launching
 * Intent and loads the page. The retry link runs callWebView again. MyBrowser and the chrome
 * client share the progress bar, error view and WebView fields, switching which one is visible as
 * a load starts, progresses, finishes or fails. Permission requests are granted only to https
 * pages from the widget host.
 */
package bajaj.customer.screens.webViewModules.view.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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
import bajaj.customer.screens.utils.appconstants.AppConstants;

import com.google.gson.JsonObject;

/**
 * The activity is the click listener only for the retry link; the close button gets its own
 * anonymous listener.
 */
public class WebviewBoingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used in two places: as the base URL of the generated page, so the page's origin is the
     * widget host, and as the reference host for the permission check in isWidgetOrigin. Changing
     * it changes both.
     */
    private static final String WIDGET_BASE_URL = "https://app.yellowmessenger.com/widget/main.js";

    String postDATA;
    private WebView mWebView;
    String pageUrl, userId, userName, tokenId, mobilenum;
    private ProgressBar progressBar;
    private TextView refreshPage;
    private LinearLayout errorView;
    ImageView  imgClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen capture of this window, because the page
        // carries the user's token and mobile number.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_webview_boing);

        errorView = findViewById(R.id.try_again_view);
        mWebView = findViewById(R.id.webview);
        refreshPage = findViewById(R.id.try_again);
        progressBar = findViewById(R.id.progressBar);
        imgClose = findViewById(R.id.imgClose);
        refreshPage.setOnClickListener(this);


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mobilenum = "";
        // Every call to callWebView reads the Intent extras again, so a retry rebuilds the same
        // payload.
        callWebView();
    }

    private void callWebView() {
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // JavaScript and DOM storage are required because the loaded page contains nothing but a
        // script that boots the widget.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new MyBrowser());
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        pageUrl = getIntent().getStringExtra(AppConstants.URLConstants.KEY_URL);

        userId = getIntent().getStringExtra("userID");
        userName = getIntent().getStringExtra("userName");
        mobilenum = getIntent().getStringExtra("mobileNo");
        // A missing extra comes back as null, and Gson's addProperty stores null as a JSON null,
        // so the key is still sent with a null value.
        tokenId = getIntent().getStringExtra("tokenID");
        JsonObject payload = new JsonObject();

        payload.addProperty("tokenId", tokenId);
        payload.addProperty("source", "LAANDROID");
        payload.addProperty("mobileNum", mobilenum);

        payload.addProperty("userId", userId);
        payload.addProperty("userName", userName);


        payload.toString();
        // Page that boots the chat widget with the user's details as its payload.
        String html = "<html><body><script>var strinobj =" + payload + ";" +
                "var Stringyfyobj = JSON.stringify(strinobj);" +
                "window.ymConfig = { bot: 'YOUR_BOT_ID',autoOpen:true, payload:Stringyfyobj, pwa:true};" +
                "(function () {\n" +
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
                "\t\t\t\t console.log(\"bot execute\");\n" +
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
                "\t\t})();" +
                "</script></body></html>";

        // The payload's JSON text is pasted in as a JavaScript object literal and then turned back
        // into a string for ymConfig. If a widget object already exists, the script reattaches it
        // and updates its config. Otherwise it installs a stub that queues calls and loads the
        // widget script on window load. loadDataWithBaseURL gives the document the widget host as
        // its origin, which isWidgetOrigin accepts.
        mWebView.loadDataWithBaseURL(WIDGET_BASE_URL,html, "text/html", "utf-8",null);


        // Downloads are not handled in the WebView; the URL is passed to whichever app handles
        // ACTION_VIEW for it.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history. Only when there is no history does the
        // default handling, which closes the activity, run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private WebChromeClient mWebChromeClient=new WebChromeClient() {
        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            // The grant or deny decision is posted to the UI thread rather than made on the
            // callback's thread.
            WebviewBoingActivity.this.runOnUiThread(() -> {
                if (isWidgetOrigin(request.getOrigin())) {
                    // Every requested resource is granted together; there is no filtering by
                    // resource type.
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            });
        }

        private boolean isWidgetOrigin(Uri origin) {
            if (origin == null) {
                return false;
            }
            Uri widget = Uri.parse(WIDGET_BASE_URL);
            return "https".equalsIgnoreCase(origin.getScheme())
                    && widget.getHost() != null
                    && widget.getHost().equalsIgnoreCase(origin.getHost());
        }

        // Nothing is kept pending, so a cancelled request needs no cleanup.
        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only a value of exactly 100 hides the bar; for example, 40 shows it and 100 hides
            // it.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Returning true marks the dialog as handled, so no alert is shown and the script
            // continues as if the user had pressed OK.
            result.confirm();
            return true;
        }
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Cancelling makes the page's confirm() return false without showing a dialog.
            result.cancel();
            return true;
        }
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // Cancelling makes the page's prompt() return null, as if the user had dismissed it.
            result.cancel();
            return true;
        }
    };


    private class MyBrowser extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWebView.setVisibility(View.VISIBLE);
            // Hiding the bar here also covers loads whose progress never reported 100.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mWebView.setVisibility(View.VISIBLE);
            // The error view is cleared when a load starts, so a successful retry removes the
            // earlier failure screen.
            errorView.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Defers to the default, so links open inside this WebView rather than in another app.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any reported error replaces the WebView with the retry view until onClick starts a
            // new load.
            mWebView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Retry shows the progress bar and rebuilds and reloads the whole page through
        // callWebView.
        progressBar.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        callWebView();
    }

    public void test(){
        MyBrowser mb =new MyBrowser();
        Bitmap bitmap=Bitmap.createBitmap(100,100,Bitmap.Config.ARGB_8888);
        mb.onPageStarted(mWebView,"param",bitmap);
        mb.onPageFinished(mWebView,"param");
        mb.onReceivedError(mWebView,401,"descp","url");
        mb.shouldOverrideUrlLoading(mWebView,"url");

        mb.onReceivedError(mWebView,401,"descp","url");

        mWebChromeClient.onProgressChanged(mWebView,1);
        mWebChromeClient.onProgressChanged(mWebView,100);
        mWebChromeClient.onJsAlert(mWebView,"url","msg",null);
        mWebChromeClient.onJsBeforeUnload(mWebView,"url","msg",null);
        mWebChromeClient.onJsConfirm(mWebView,"url","msg",null);
        mWebChromeClient.onJsPrompt(mWebView,"url","msg","value",null);
        onClick(mWebView);
    }
}
