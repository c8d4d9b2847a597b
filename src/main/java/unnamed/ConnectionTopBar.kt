package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import work.space.superapp.presentation.widgets.topbar.CommonTopBar

/**
 * ComposeScreens.ConnectionErrorScreen's top bar (the in-app web view; declared in no file): the app's common top bar
 * with the route's title, whose back arrow is the first commit's app.chat.UiActionFunction kind 0 (now WebViewBackAction) (destroys the held
 * WebView, back to troubleshooting: the kind no file calls, beside kind 1 that the screen's system back uses).
 */
class ConnectionTopBar(
    private val kind: Int,
    private val viewModel: Lazy<connection.ConnectionViewModel>,
    private val state: MutableState<Any?>,
    private val title: String?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runtime.compose(composer) {
        CommonTopBar(title = title.orEmpty(), onBackClick = remember(viewModel) { app.chat.WebViewBackAction(state, viewModel, 0) })
    }
}
