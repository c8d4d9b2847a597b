@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cylebex

import app.offers4.OfferTypeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState

/**
 * The PTCL sheet's buttons (PackagesScreenContent), written from its calls: each runs, in [scope], the sheet's
 * action of that [kind]: 0 closes the add/buy/link sheet (ResetSuspendLambda), 1 closes it and opens the PTCL
 * connection (ConnectionSuspendLambda), 3 closes "Update Request Received" and goes to the dashboard
 * (OfferRootGraphAction), 4 closes it (OfferDismissAction); 2 is the package change sheet's Cancel
 * (PackageChangeContent's CancelPackageAction): it closes the upgrade's confirm sheet (DismissCallbackLambda).
 */
class ScopedClickAction(
    private val scope: CoroutineScope?,
    private val controller: SheetState?,
    private val viewModel: OfferTypeViewModel?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // PackageChangeContent hands its slots as nullable; the sheet always has them.
        val controller = controller!!
        val viewModel = viewModel!!
        scope!!.launch {
            when (kind) {
                0 -> ResetSuspendLambda(controller, viewModel)(this)
                1 -> ConnectionSuspendLambda(controller, viewModel)(this)
                2 -> DismissCallbackLambda(controller, viewModel)(this)
                3 -> OfferRootGraphAction(controller, viewModel)(this)
                else -> OfferDismissAction(controller, viewModel)(this)
            }
        }
    }
}
