package app.ui.actions

import app.navhost.NavHostState

/**
 * The self-help guide's top bar back (app/feature/help/SelfHelpTopBar.kt): LazyActionRunner's kind 20
 * (app/ui/actions/LazyActionRunner.kt, not built), moved here whole; the runner's 20 forwards here.
 */
class SelfHelpBackAction(private val lazy: Lazy<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            20 -> (lazy.value as NavHostState).popBackStackTo(null, 3)
        }
    }
}
