package app.checkout.ui

import app.navhost.NavHostState
import app.navhost.navigateBack
import app.screens2.ComposeScreens

/**
 * A top bar's back click over a lazily injected view model, as the top bars of app/feature/help/ScreenContent.kt build
 * it (`LazyClickAction(viewModelLazy, kind)`). No file declares it; written with the one kind a built caller uses:
 * kind 6, the family plan screen's top bar (b80.g_2), goes back one screen.
 */
class LazyClickAction(private val viewModelLazy: Lazy<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> ComposeScreens.lazyInject(NavHostState::class.java).value.navigateBack()
        }
    }
}
