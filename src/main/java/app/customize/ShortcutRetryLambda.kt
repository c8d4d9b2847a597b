package app.customize

import app.navhost.NavHostState

internal class ShortcutRetryLambda(private val owner: DashboardMenuState) {
    suspend operator fun invoke() {
        // Identical to ShortcutRefreshLambda; null and 3 are passed through unchanged.
        NavHostState.refresh(owner.navHost(), null, 3)
    }
}
