package app.ixvivan

import app.home.HomeViewModel

/** Listeners HomeViewModel hands out, by kind; kind 23 (refreshListener) reloads the bottom-bar menu. */
class ScreenContentLambda(private val owner: HomeViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            23 -> HomeViewModel.refreshMenu(owner)
        }
    }
}
