/*
 * Shows a string as HTML inside an Android WebView hosted in Compose, filling the space left after
 * the scaffold padding and two horizontal insets. The factory is remembered once and builds the
 * view. The update lambda is remembered per url value and pushes the HTML into that view. If
 * creating the WebView throws, a blank View takes its place, and the update step skips it because
 * it is not a WebView.
 */
package app.ui.legal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

class PaddedWebViewContent(
    private val topInset: Dp,
    private val bottomInset: Dp,
    private val url: String
) : @Composable
(PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(paddingValues: PaddingValues) {
        // topInset pads the start edge and bottomInset the end edge, after paddingValues; for
        // example, 16dp and 8dp add 16dp on the left and 8dp on the right in a left-to-right
        // layout.
        val modifier = Modifier.fillMaxSize().padding(paddingValues).padding(start = topInset, end = bottomInset)
        val factory = remember {
            // A zoomable, JavaScript-enabled WebView filling its box; a plain view if none can be made.
            { context: Context ->
                try {
                    WebView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        settings.javaScriptEnabled = true
                        settings.setSupportZoom(true)
                        settings.displayZoomControls = false
                        settings.builtInZoomControls = true
                        webChromeClient = WebChromeClient()
                        webViewClient = WebViewClient()
                    }
                } catch (e: Exception) {
                    View(context)
                }
            }
        }
        // Keyed on url, so a changed string gives AndroidView a new update lambda that loads the
        // new content.
        val update = remember(url) {
            // Empty HTML loads nothing, so the WebView keeps what it showed before.
            { view: View -> if (view is WebView && url.isNotEmpty()) view.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null) }
        }
        AndroidView(
            factory = factory,
            modifier = modifier,
            update = update
        )
    }
}
