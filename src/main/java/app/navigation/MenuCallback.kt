/*
 * Turns menu events into coroutine jobs on an OffersViewModel2. The kind picks how the argument is
 * cast and which job runs in the given scope; kinds outside 0 to 3 do nothing.
 */
package app.navigation

import app.logger.Item
import app.offers.ui.OfferDetailsSuspendLambda
import app.offers.ui.VasOfferReloadLambda
import app.offers2.OffersViewModel2
import ixsavex.response.OfferInnerResponseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.jvm.functions.Function1

/**
 * kind defaults to 3, the offer-item handler.
 */
class MenuCallback(
    private val scope: CoroutineScope,
    private val viewModel: OffersViewModel2,
    private val kind: Int = 3,
) : Function1<Any?, Unit> {
    override fun invoke(select: Any?) {
        when(kind) { 
                 1 -> {
                val selected = select as Boolean
                scope.launch { ToggleFlagJob(viewModel, selected).invokeSuspend() }
             }

            3 -> {
                val item1 = select as Item?
                viewModel.category = item1?.let { (it as OfferInnerResponseItem).id }
                scope.launch { OfferDetailsSuspendLambda(viewModel, item1).invokeSuspend() }
            }

        2 -> {
                val query = select as String
                scope.launch { VasOfferReloadLambda(viewModel, query).invokeSuspend() }
                }
            // Kind 0 treats the argument as a sort option string.
            0 -> {
                val sortOption = select as String
                scope.launch { SelectValueJob(viewModel, sortOption).invokeSuspend() }

            }

        }
    }
}
