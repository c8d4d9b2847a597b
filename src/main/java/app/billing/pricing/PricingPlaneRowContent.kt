/*
 * Renders one lazy-list row as a plan card for the message at the given index, with one enable
 * flag shared by every row.
 */
package app.billing.pricing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.billing.BillingViewModel
import app.dashboard.api.ActionSwitchLambda
import app.ui.PlanItemCard
import data.dashboard.ChildMenuResponse

class PricingPlaneRowContent(
    private val offerMsgs: List<ChildMenuResponse>,
    private val enable: Boolean,
    private val viewModel: BillingViewModel
) {
    @Composable
    operator fun invoke(it: LazyItemScope, index: Int) {
        // The index must fall within offerMsgs, or the lookup throws.
        val item = offerMsgs[index]
        // Remembered per view model so that recomposition reuses the same click handler, which is
        // not given the item.
        val onClick = remember(viewModel) { ActionSwitchLambda(viewModel, 12) }
        PlanItemCard(
            enable = enable,
            item = item,
            onClick = onClick
        )
    }
}
