package launch

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import org.robolectric.Shadows.shadowOf

/**
 * The host's part on the card payment page: Robolectric's WebView loads no page and runs no script, so this
 * does what the device's browser engine does with the page the app's web view shows. It posts the app's
 * self-submitting form (the web view's last loaded data) to its action, fills the gateway page's card form (number,
 * MM/YY expiry, CVV) and submits it, and hands the redirect the gateway answers with to the app's WebViewClient as the
 * engine does (shouldOverrideUrlLoading), loading it when the client lets it through. Returns that URL.
 */
object GatewayBrowser {
    fun webView(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) }
    }

    fun pay(root: View, card: String, expiry: String, cvv: String): String =
        pay(root, mapOf("cardNumber" to card, "expiry" to expiry, "cvv" to cvv))

    /** The same on a page that asks other [entries] (the wallet page: walletNumber and cnic). */
    fun pay(root: View, entries: Map<String, String>): String {
        val web = webView(root) ?: error("no web view shown")
        val page = shadowOf(web).lastLoadDataWithBaseURL?.data ?: error("the web view loaded no page")
        val (action, fields) = form(page)
        val gateway = post(URL(action), fields)
        val (payAction, payFields) = form(gateway.second)
        val payUrl = URI(action).resolve(payAction).toURL()
        val answer = post(payUrl, payFields + entries)
        val location = URI(action).resolve(answer.first ?: error("the gateway answered no redirect")).toString()
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(location)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        if (shadowOf(web).webViewClient?.shouldOverrideUrlLoading(web, request) != true) web.loadUrl(location)
        return location
    }

    /** The first form of [html]: its action and its inputs' names and values. */
    private fun form(html: String): Pair<String, Map<String, String>> {
        val action = Regex("<form[^>]*action=\"([^\"]*)\"").find(html)?.groupValues?.get(1) ?: error("no form on the page")
        val inputs = Regex("<input([^>]*)>").findAll(html).mapNotNull { m ->
            val name = Regex("name=\"([^\"]*)\"").find(m.groupValues[1])?.groupValues?.get(1) ?: return@mapNotNull null
            name to (Regex("value=\"([^\"]*)\"").find(m.groupValues[1])?.groupValues?.get(1) ?: "")
        }.toMap()
        return action to inputs
    }

    /** POSTs [fields] form-encoded, redirects not followed: the Location header (if any) and the body. */
    private fun post(url: URL, fields: Map<String, String>): Pair<String?, String> {
        val connection = url.openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        val body = fields.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
        connection.outputStream.use { it.write(body.toByteArray()) }
        val text = (if (connection.responseCode >= 400) connection.errorStream else connection.inputStream)?.use { String(it.readBytes()) } ?: ""
        return connection.getHeaderField("Location") to text
    }
}
