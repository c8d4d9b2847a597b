/*
 * Routes one UI action to checkout view-model work, picking the path by the kind given at
 * construction. Kinds 0, 2 and any other value expect an Item, and kind 1 expects a String
 * identifier. Most paths run their work in a coroutine on the given scope and then report back
 * through the job's completion handler.
 */
package app.shop

import app.checkout.model.BlazePurchaseData
import app.checkout.model.BuySimSelectedData
import app.checkout.model.ConnectionCheckoutData
import app.common.Item
import app.devicefilter.ResetFilterCoroutine
import app.devicesort.ResetSortCoroutine
import app.screens2.lazyInject
import app.sync.CheckoutViewModel
import app.sync.OtpViewModel
import app.sync.UserData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ActionDispatcher(
    private val scope: CoroutineScope,
    private val viewModel: CheckoutViewModel,
    private val kind: Int
) : Function1<Any, Unit> {
    /**
     * An input of the wrong type for the kind throws ClassCastException at the cast, before
     * anything is launched.
     */
    override fun invoke(input: Any) {
        val action = input

        when (kind) { 
            0 -> {
                val item = action as Item
                // The completion handler runs once the job ends, whether it finished, failed or
                // was cancelled, so onItemHandled is reached even if navigation throws.
                scope.launch {
                    viewModel.navigateTo(MyOffersScreens.CURRENT_ORDERS.route)
                }.invokeOnCompletion { viewModel.onItemHandled(item) }
            }
            1 -> {
                // Opens the flow that matches the selected shop entry
                val identifier = action as String
                // An identifier matching none of the four literals does nothing and gets no
                // callback.
                when (identifier) {
                    "ptclconnection" -> {
                        scope.launch {
                            viewModel.navigateTo(MyOffersScreens.RESERVED_NUMBER.route)
                        }.invokeOnCompletion { viewModel.onConnectionSelected() }
                    }
                    "ixvivan" -> {
                        // Runs on the caller with no coroutine and no completion callback,
                        // replacing the OTP user data with a fresh UserData before navigating.
                        lazyInject(OtpViewModel::class.java).value.userData.update { UserData() }
                        viewModel.navigateTo(MyOffersScreens.DUPLICATE_SIM.route)
                    }
                    "ufonesim" -> {
                        // Connection data is reset, offers are emptied and the SIM selection is
                        // replaced, in that order, before onSimSelected fires.
                        scope.launch {
                            viewModel.saveMobileConnectData(ConnectionCheckoutData())
                            viewModel.offersList.clear()
                            viewModel.buySimState.value = BuySimSelectedData()
                        }.invokeOnCompletion { viewModel.onSimSelected() }
                    }
                    "mobilebroadband" -> {
                        scope.launch {
                            viewModel.loadPendingOrder()
                            viewModel.resetSelection()
                            viewModel.setPurchaseData(BlazePurchaseData(null, null))
                        }.invokeOnCompletion { viewModel.onBroadbandSelected() }
                    }
                }
            }
            2 -> {
                val item = action as Item
                scope.launch {
                    ResetFilterCoroutine(viewModel)
                }.invokeOnCompletion { viewModel.onFilterReset(item) }
            }
            else -> {
                // Every kind other than 0, 1 and 2, negatives included, lands here.
                val item = action as Item
                scope.launch {
                    ResetSortCoroutine(viewModel)
                }.invokeOnCompletion { viewModel.onSortReset(item) }
            }
        }
    }
}
