/*
 * Suspending action that, in this order, calls b on the sheet state, invokes onOfferCancel with
 * false if it is set, and navigates to the dashboard route, passing "root_graph" as the second
 * argument.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cylebex

import app.offers4.OfferTypeViewModel
import app.screens3.DashboardScreen
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import z0.*

class OfferRootGraphAction(
    private val source: SheetState,
    private val viewModel: OfferTypeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.b()
        viewModel.onOfferCancel?.invoke(false)
        viewModel.navigator.value.navigate(
            DashboardScreen.instance.route.path, "root_graph"
        )
    }
}
