package app.analytics4

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.permission.PermissionRequester
import app.screens.AppUtils

class ScannerWebLoader(
    private val statusSource: PermissionRequester,
    private val webViewHolder: MutableState<WebView?>,
) {
    suspend operator fun invoke() {
        // The page loads only when AppUtils.isNone is true for the status. A WebView that has not
        // been created yet is skipped.
        val isPermissionGranted = AppUtils.isNone(statusSource.status)
        if (isPermissionGranted) {
            webViewHolder.value?.loadUrl(" https://webview.golootlo.pk/scanner?ref=index")
        }
    }
}
