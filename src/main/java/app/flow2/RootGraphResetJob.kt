/*
 * Suspend job that clears the sheet flag and reports false through onFilterChanged. It then
 * navigates the owner's nav host to the dashboard route.
 */
package app.flow2

import app.navhost.NavHostState
import app.screens3.DashboardScreen
import app.offers2.OffersViewModel
import repository.*
import androidx.compose.material3.SheetState

class RootGraphResetJob(
    private val service: SheetState,
    private val owner: OffersViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        service.disableFlag()
        owner.onFilterChanged?.invoke(false)

        // The host is read when the job runs, so navigation uses whatever value navHost holds at
        // that moment.
        val state: NavHostState = owner.navHost.value
        // The dashboard path is passed together with the "root_graph" argument.
        state.navigate(
            DashboardScreen.instance.route.path,
            "root_graph",
        )
    }
}
