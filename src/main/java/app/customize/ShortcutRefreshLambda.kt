package app.customize

import app.navhost.NavHostState

internal class ShortcutRefreshLambda(private val owner: DashboardMenuState) {
    suspend operator fun invoke() {
        // Identical to ShortcutRetryLambda; null and 3 are passed through unchanged.
        NavHostState.refresh(owner.navHost(), null, 3)
    }

}
