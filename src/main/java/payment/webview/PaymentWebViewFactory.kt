package payment.webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.recharge2.ServiceLocatorHolder
import state.MutableState

/**
 * The payment web view's factory: the first commit's app.account.ui.ContentLazyColumn else branch (caseIndex 9 from
 * PaymentWebViewScreens.WebViewContent), moved here whole as that file's other cases stay out of the build
 * (ContentLazyColumn forwards its else branch here). Returns the new WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
class PaymentWebViewFactory(
    val padding: Any?,
    val lastItem: Any?,
    val firstItem: Any?,
    val defaultValue: Any?,
    val payViewModel: Any?,
    val text: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
                val base = this.padding as MutableState<WebView?>
                val serviceLocator = this.lastItem as ServiceLocatorHolder
                val action = this.firstItem as MutableState<Boolean>
                val authError = this.defaultValue as MutableState<String>
                val authToken = this.payViewModel as Function1<String?, Unit>
                val progressHolder = this.text as () -> Unit
                val targetWebView = p1 as Context
                return WebView(targetWebView).apply {
                    // The view fills its parent in both directions.
                    this.layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    // The class-level SetJavaScriptEnabled suppression covers this setting.
                    settings.javaScriptEnabled = true
                    settings.setSupportZoom(true)
                    settings.displayZoomControls = false
                    // Pinch zoom goes through the built-in controls while their on-screen buttons
                    // stay hidden.
                    settings.builtInZoomControls = true

                    this.isFocusable = true
                    this.isFocusableInTouchMode = true

                    webChromeClient = WebChromeClient()
                    // The client receives the shared states and callbacks. The chrome client is
                    // the default one.
                    webViewClient = PaymentWebViewClient(
                        serviceLocator,
                        action,
                        authError,
                        authToken,
                        progressHolder
                    )
                    // The view is stored in base only after its settings and clients are set.
                    base.value = this
                }
    }
}
