package app.ui.actions

import app.navhost.NavHostState

/**
 * The self-help guide's top bar backs (app/feature/help/SelfHelpTopBar.kt): LazyActionRunner's kinds 20, 5, 22 and 18
 * (app/ui/actions/LazyActionRunner.kt, not built), moved here whole; the runner's 20, 5, 22 and 18 forward here.
 */
class SelfHelpBackAction(private val lazy: Lazy<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5, 20, 22, 18 -> (lazy.value as NavHostState).popBackStackTo(null, 3)
        }
    }
}
