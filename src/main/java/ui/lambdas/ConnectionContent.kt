package ui.lambdas

import android.app.Activity
import android.webkit.WebView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * ComposeScreens.ConnectionErrorScreen's body (the in-app web view; declared in no file): the WebView that the first
 * commit's factory (app.ixvivan.ScreenLambda kind 4, now InAppWebViewFactory) makes (page from the account manager, kept in the shared state the
 * lifecycle and back actions use), filling the Scaffold's content area.
 */
class ConnectionContent(
    private val activity: Activity,
    private val navigator: Lazy<connection.ConnectionNavigator>,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = runtime.compose(composer) {
        AndroidView(
            factory = { context -> app.ixvivan.InAppWebViewFactory(state, activity, navigator).invoke(context) as WebView },
            modifier = Modifier.padding(padding).fillMaxSize()
        )
    }
}
