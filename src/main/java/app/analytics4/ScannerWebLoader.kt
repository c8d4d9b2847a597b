@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.analytics4

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

class ScannerWebLoader(
    private val statusSource: PermissionState,
    private val webViewHolder: MutableState<WebView?>,
) {
    suspend operator fun invoke() {
        // The page loads only when the permission is granted. A WebView that has not been created
        // yet is skipped.
        val isPermissionGranted = statusSource.status.isGranted
        if (isPermissionGranted) {
            webViewHolder.value?.loadUrl(" https://webview.golootlo.pk/scanner?ref=index")
        }
    }
}
