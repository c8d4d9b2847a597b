package app.ui.actions

import app.navhost.NavHostState

/**
 * The wallet account top bar's back (app/feature/help/OpenIxrorixTopBar.kt): LazyActionRunner's kinds 24 and 25
 * (app/ui/actions/LazyActionRunner.kt, not built), moved here whole; the runner's 24 and 25 forward here.
 */
class OpenIxrorixBackAction(private val lazy: Lazy<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            24, 25 -> (lazy.value as NavHostState).popBackStackTo(null, 3)
        }
    }
}
