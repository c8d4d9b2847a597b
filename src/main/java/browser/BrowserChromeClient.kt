package browser

import android.webkit.WebChromeClient

/** The in-app web view's chrome client (declared in no file; written from its one caller, app.ixvivan.InAppWebViewFactory). */
class BrowserChromeClient : WebChromeClient()
