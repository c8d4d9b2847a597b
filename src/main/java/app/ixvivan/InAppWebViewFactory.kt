package app.ixvivan

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.account.AccountManager
import browser.BrowserChromeClient
import browser.BrowserClient
import web.ActivityChromeClient

/**
 * The in-app web view's factory (ComposeScreens.ConnectionErrorScreen's content): ScreenLambda's branch 4, moved whole,
 * as that file's other branches stay out of the build (README "Files not in the build"). The first capture is the
 * state shared with the screen's lifecycle and back actions, the second the Activity, the third the account manager
 * that holds the page; the argument is the Context, and the new WebView is returned.
 */
class InAppWebViewFactory(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        val third = thirdCapture
        val second = secondCapture
        val first = firstCapture
        first as MutableState<Any?>
        second as Activity
        p as Context
        val webView = WebView(p)
        // Passing true also clears disk-cached files, so each new view starts without
        // cached content.
        webView.clearCache(true)
        webView.settings.javaScriptCanOpenWindowsAutomatically = false
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.setBackgroundColor(0)
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE; with the transparent background set
        // above, the page draws over the composable behind it.
        webView.setLayerType(1, null)
        val chrome = ActivityChromeClient()
        chrome.activity = second
        webView.webChromeClient = chrome
        // The Lazy is resolved here, on first creation, not when the lambda is built.
        val manager = (third as Lazy<AccountManager>).value
        webView.loadUrl(manager.buildWebUrl())
        webView.webChromeClient = BrowserChromeClient()
        webView.webViewClient = BrowserClient(0)
        // The view is also kept in the state so code outside this factory can reach the
        // same instance.
        first.value = webView
        return first.value!! as WebView
    }
}
