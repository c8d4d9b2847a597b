package web

import android.app.Activity
import android.webkit.WebChromeClient

/**
 * The in-app web view's first chrome client (declared in no file; written from its one caller, app.ixvivan
 * InAppWebViewFactory): a WebChromeClient that is handed the Activity showing the page.
 */
class ActivityChromeClient : WebChromeClient() {
    var activity: Activity? = null
}
