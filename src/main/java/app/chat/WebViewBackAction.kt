package app.chat

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.navhost.NavHostState
import app.screens3.TroubleShootingScreen

/**
 * The in-app web view's back actions (ComposeScreens.ConnectionErrorScreen: 1 its system back, 0 its top bar's
 * arrow): UiActionFunction's kinds 0 and 1, moved whole, as that file's other kinds stay out of the build (README
 * "Files not in the build"). The state holds the web view, the dependency is the navigator.
 */
class WebViewBackAction(
    private val state: MutableState<Any?>,
    private val dependency: Lazy<Any?>,
    private val switchId: Int
) : Function0<Unit> {

    override fun invoke() {
        when (switchId) {
            0 -> {
                // Cleanup WebView before navigation
                (state.value as WebView?)?.destroy()
                (dependency.value as NavHostState).popBackStackTo(
                    TroubleShootingScreen.instance.route.route()
                )
            }
            1 -> {
                (state.value as WebView?)?.destroy()
                (dependency.value as NavHostState).popBackStackTo(
                    TroubleShootingScreen.instance.route.route()
                )
            }
        }
    }
}
