/*
 * Returns true for every URL, which tells the WebView the app has handled it, and loads each
 * non-null URL in this same WebView through loadUrl.
 */
package bajaj.customer.screens.utils

import android.webkit.WebView
import android.webkit.WebViewClient

class FeedBackWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null)
            view?.loadUrl(url)
        return true
    }
}
