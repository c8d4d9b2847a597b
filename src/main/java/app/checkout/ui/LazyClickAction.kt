package app.checkout.ui

import app.navhost.NavHostState
import app.navhost.navigateBack
import app.screens2.ComposeScreens

/**
 * A top bar's back click over a lazily injected view model, as the top bars of app/feature/help/ScreenContent.kt build
 * it (`LazyClickAction(viewModelLazy, kind)`). No file declares it; written with the kinds built callers use:
 * kind 6, the family plan screen's top bar (b80.FamilyTopBar), and 29, the VAS details screen's (topbars.TopBar 8), go back one
 * screen.
 */
class LazyClickAction(private val viewModelLazy: Lazy<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6, 29 -> ComposeScreens.lazyInject(NavHostState::class.java).value.navigateBack()
        }
    }
}
