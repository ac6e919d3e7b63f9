package bajaj.customer.screens.webViewModules.view.activities

/**
 * Shows the web profile page; it works as WebViewActivity does.
 */
class WebViewProfile : WebViewActivity()
