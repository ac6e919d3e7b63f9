/*
 * Shows one web page in a WebView whose address comes from the "URL" intent extra. callWebView
 * configures the view, chooses a GET or a POST load from the "autopay" extra, and installs a
 * client that keeps the page hidden behind a shimmer loader until it finishes. A click on
 * try_again reruns callWebView. A load error leaves the screen through back navigation, and the
 * hardware back key walks WebView history before closing the activity.
 */
package bajaj.customer.screens.webViewModules.view.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import bajaj.customer.screens.BuildConfig
import bajaj.customer.screens.R
import bajaj.customer.screens.utils.SimmerProgressBar

open class WebViewActivity : AppCompatActivity(), View.OnClickListener {


    /**
     * Body for the POST load. It is set only for the CSSI, ENACH and EMANDATE autopay values and
     * is kept in the field across retries.
     */
    private var postDATA: String? = null
    private lateinit var mWebView: WebView
    private lateinit var errorView: LinearLayout


    /**
     * Fixes fontScale at 1.0 so the system font-size setting cannot enlarge this screen's text.
     * The base configuration is copied first so that its other settings stay unchanged.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        val configuration: Configuration? = base?.resources?.configuration
        val config: Configuration = Configuration(configuration)
        config.fontScale = 1.0f
        applyOverrideConfiguration(config)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val environment = BuildConfig.ENVIRONMENT
        // The environment check currently has no effect.
        if (environment.equals("prod", ignoreCase = true)) {
        } else if (environment.equals("production", ignoreCase = true)) {
        }

        setContentView(R.layout.activity_web_view)
        this.window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary);
        errorView = findViewById(R.id.try_again_view)
        val tryAgain: TextView =  findViewById(R.id.try_again)
        mWebView = findViewById(R.id.webview)
        tryAgain.setOnClickListener(this)
        callWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun callWebView() {

        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.databaseEnabled = true
        mWebView.settings.domStorageEnabled = true
        mWebView.settings.useWideViewPort = true
        mWebView.settings.loadWithOverviewMode = true
        mWebView.settings.pluginState = WebSettings.PluginState.ON
        mWebView.settings.setSupportMultipleWindows(false)
        mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        mWebView.settings.allowFileAccess = false
        mWebView.settings.loadsImagesAutomatically = true

        mWebView.settings.builtInZoomControls = false
        mWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // Both load branches below assert this value non-null, so a launch without "URL" throws.
        var url = intent.getStringExtra("URL")
        val intent: Intent = intent

        // Downloads are handed to an external app
        mWebView.setDownloadListener { downloadUrl, _, _, _, _ ->
            val i = Intent(Intent.ACTION_VIEW)
            // startActivity throws ActivityNotFoundException when no installed app can view this
            // URI.
            i.data = Uri.parse(downloadUrl)
            startActivity(i)
        }

        // An "autopay" extra switches to postUrl with postDATA as the body. Any other autopay
        // value on a first load leaves postDATA null, and the assertion at the post call then
        // throws.
        if (intent.hasExtra("autopay")) {

            if (intent.getStringExtra("autopay") == "CSSI") {
                postDATA = getIntent().getStringExtra("postDATA")
            } else if (intent.getStringExtra("autopay") == "ENACH") {
                postDATA = getIntent().getStringExtra("postDATA")
            } else if (intent.getStringExtra("autopay") == "EMANDATE") {
                postDATA = getIntent().getStringExtra("postDATA")
            }

            mWebView.postUrl(url!!, postDATA!!.toByteArray())

        } else {

            mWebView.loadUrl(url!!)

        }
        mWebView.setWebViewClient( object: WebViewClient() {


            override fun onPageStarted(view: WebView ,url: String , favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                SimmerProgressBar.startLoading(this@WebViewActivity)

                // The WebView stays hidden while a page loads, so partial content never shows;
                // onPageFinished makes it visible again.
                view.visibility = View.GONE
                errorView.visibility = View.GONE
            }

            // Pairs with onPageStarted by dismissing the loader that it started and revealing the
            // finished page.
            override fun onPageFinished(view: WebView , url: String) {
                super.onPageFinished(view, url)
                SimmerProgressBar.dismissLoading()
                view.visibility = View.VISIBLE
                errorView.visibility = View.GONE

            }
            // This legacy overload dismisses the loader, shows a toast and then closes the screen
            // with onBackPressed. It does not make errorView visible.
            override fun onReceivedError(view: WebView , errorCode: Int , description: String , failingUrl: String ) {
                SimmerProgressBar.dismissLoading()
                Toast.makeText(applicationContext , "No Internet Access!" , Toast.LENGTH_SHORT).show()
                onBackPressed()

            }


        })

    }

    /**
     * Only try_again is registered with this listener, so every click repeats the full settings,
     * client and load setup in callWebView.
     */
    override fun onClick(v: View) {
        SimmerProgressBar.dismissLoading()
        errorView.visibility = View.GONE
        callWebView()
    }

    /**
     * Back first steps through WebView history. Only when there is no earlier page does the
     * default handling run and finish the activity.
     */
    override fun onKeyDown(keyCode: Int , event: KeyEvent): Boolean {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if (mWebView.canGoBack()) {
                mWebView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode , event)
    }
}
