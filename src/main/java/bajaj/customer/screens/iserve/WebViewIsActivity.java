/*
 * Builds a WebView in code and loads the video support page with query values taken from intent
 * extras. onPermissionRequest answers the page's requests: a request from the https video support
 * host gets its camera and microphone parts, and anything else is denied.
 */
package bajaj.customer.screens.iserve;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The iServ video call page, opened with the token, the two language ids and the policy number
 * from the intent. The page is granted the camera and microphone it asks for.
 */
public class WebViewIsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and keeps the call window out of recents thumbnails and
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Lets the page start media without a tap, so the call's streams can play as soon as it
        // loads.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of opening a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                Uri origin = request.getOrigin();
                // A request with no origin is denied before its resources are looked at, and so is
                // one from any other scheme or host; http on the same host, for example, is
                // denied.
                if (origin == null || !"https".equals(origin.getScheme())
                        || !"videosupport.insurer.example".equals(origin.getHost())) {
                    request.deny();
                    return;
                }
                List<String> allowed = new ArrayList<>();
                for (String resource : request.getResources()) {
                    if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)
                            || PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                        allowed.add(resource);
                    }
                }
                // A request for the camera plus some other resource gets only the camera. A
                // request with no capture resource left after filtering is denied rather than
                // granted an empty set.
                if (allowed.isEmpty()) {
                    request.deny();
                } else {
                    request.grant(allowed.toArray(new String[0]));
                }
            }
        });
        // Missing language extras fall back to 2 and 3. A missing token or policy extra is
        // appended as the text null, because it is joined by string concatenation.
        webView.loadUrl("https://videosupport.insurer.example/?&authToken=" + getIntent().getStringExtra("iserv_token")
                + "&l1=" + getIntent().getIntExtra("FIRST_LANGUAGE", 2) + "&l2=" + getIntent().getIntExtra("SECOND_LANGUAGE", 3)
                + "&pn=" + getIntent().getStringExtra("iserv_policy"));
    }
}
