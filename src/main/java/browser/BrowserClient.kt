package browser

import android.webkit.WebViewClient

/**
 * The in-app web view's client (declared in no file; written from its one caller, app.ixvivan.InAppWebViewFactory,
 * which passes kind 0): a WebViewClient, so the links of the page open in the same view.
 */
class BrowserClient(val kind: Int) : WebViewClient()
