/*
 * Watches a payment page in a WebView and turns its navigation into app state. Finished loads go
 * to onPageLoaded, and load or SSL errors go to onLoadFailed. Each new URL is sorted by its text:
 * a URL with resCode=200 is stored as the "success" argument and the back stack is popped. Two
 * portal redirect URLs load normally. Any other URL clears that argument and fills the shared
 * success and message states.
 */
package payment.webview

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import app.recharge2.ServiceLocatorHolder
import java.net.URLDecoder

class PaymentWebViewClient(
    val viewModel: ServiceLocatorHolder,
    val success: MutableState<Boolean>,
    val message: MutableState<String>,
    val onPageLoaded: (String) -> Unit,
    val onLoadFailed: () -> Unit
) : WebViewClient() {

    /**
     * Null URLs are dropped, so the callback only ever gets a real address.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        url?.let { onPageLoaded(it) }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // This overload is called for any failed resource, not just the main page, so the callback
        // can run several times for one load.
        onLoadFailed()
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The load is cancelled and reported as failed.
        handler?.cancel()
        onLoadFailed()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request becomes the text "null", which matches neither the first nor the second
        // branch and falls to the last.
        val url = request?.url.toString()
        // The match is case-sensitive; returning true stops the WebView from loading this URL
        // itself.
        if (url.contains("resCode=200", false)) {
            viewModel.resultService.value.setArguments(mapOf("success" to url))
            // Without a route this pops one screen.
            viewModel.firstService.value.popBackStack(null, false)
            return true
        } else if (url.contains(
                "WalletLinkingPortal/Wallet/PostToMerchant?requestId=",
                false
            ) ||
            url.contains(
                "payments.jazzcash.com.pk/WalletLinkingPortal/Wallet/PostToMerchant?msisdn=",
                false
            )
        )
            // False lets the WebView follow these redirects itself.
            return false
        else {
            // Other URLs carry a result code and a "&msg=" text to show.
            viewModel.resultService.value.setArguments(mapOf("success" to ""))
            // Success is true only when resCode=0050 appears, in any letter case.
            success.value = url.contains("resCode=0050", true)
            // Everything after the first "&msg=" is taken, so ...&msg=Paid%20OK decodes to "Paid
            // OK"; without "&msg=" the whole URL becomes the message.
            val url = url.substringAfter("&msg=")
            val encodedMessage = URLDecoder.decode(url, "utf-8")
            var messageFormated = encodedMessage.replace("%20", " ")
            // Slashes are shown as spaces.
            messageFormated = messageFormated.replace("/", " ")
            // A non-empty message is what makes WebViewContent show its dialog.
            message.value = messageFormated.trim().toString()
            return false
        }

    }
}
