package bajaj.customer.screens.webViewModules.view.activities

/**
 * Shows the health-services page; it works as WebViewActivity does.
 */
class WebViewHMSActivity : WebViewActivity()
