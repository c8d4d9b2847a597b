/*
 * Handles the selection of one item by its index, branching on mode. Mode 0 treats the view model
 * as ContactViewModel, and any other mode treats it as SwipeViewModel. Both branches record the
 * index, copy the chosen item into a UserProfileDetails, publish it, and launch a delayed reset on
 * the given scope. The contact branch also stores the msisdn and starts LoadSecondaryPage. The
 * swipe branch submits a DeferredAction.
 */
package app.daldarix

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.refresh.ContactViewModel
import app.refresh.LoadSecondaryPage
import app.launchers.CoroutineLauncher
import androidx.compose.material3.SheetState
import app.swipe.SwipeViewModel
import app.ui.screens2.DeferredAction
import app.ui.screens4.DelayedResetCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.savable.UserProfileDetails

class ItemSelectHandler(
    private val viewModel: ViewModel,
    private val index: Int,
    private val launcher: CoroutineScope,
    private val repo: SheetState,
    private val state: MutableState<Boolean>,
    private val mode: Int,
) : Function1<String, Unit> {

    override fun invoke(msisdn: String) {
        when (mode) {
            0 -> {
                // Throws ClassCastException if mode 0 is paired with any other view model type.
                val v = viewModel as ContactViewModel
                v.selectedIndex.value = index
                // The index must lie within items; an out-of-range index throws after
                // selectedIndex has already been set, so no profile is published.
                val item = v.items.value[index]
                val main = v.main
                // When main is null, the profile is skipped, but the rest of the branch still
                // runs.
                if (main != null) {
                    // Only msisdn, network, subscriber type, name, avatar, billing account and
                    // customer id come from the item; the other fields are set to empty strings,
                    // "0", null or false.
                    main.value = UserProfileDetails(
                        masked_msisdn = item.msisdn,
                        network = item.network,
                        response = null,
                        nationality = "0",
                        country_code = item.subscriberType,
                        imsi = "",
                        languages = "",
                        interfaces = "",
                        msisdn_whitelist_ie = "",
                        roles = "",
                        username = item.superView?.name ?: "",
                        content = "",
                        msisdn = "",
                        service_id = item.avatar,
                        usertype = "",
                        did = "",
                        organization = "",
                        active_plan = "",
                        customercode = "",
                        billing_account_id = item.billingAccountId,
                        customerId = item.customerID,
                        isSelected = false,
                    )
                }
                v.selectedMsisdn = item.msisdn
                val block = LoadSecondaryPage(v)
                CoroutineLauncher.launch(block, null)
                // 500ms reset
                val resetBlock = DelayedResetLambda(repo, v, state)
                launcher.launch(block = resetBlock)
            }
            else -> {
                // Every mode except 0 reaches this branch, so an unexpected mode value still casts
                // to SwipeViewModel.
                val v = viewModel as SwipeViewModel
                v.swipeCount.value = index
                // Same range rule as above: an out-of-range index throws after swipeCount has been
                // set.
                val item = v.pendingItemsState.value[index]
                val details = UserProfileDetails(
                    masked_msisdn = item.msisdn,
                    network = item.network,
                    response = null,
                    nationality = "0",
                    country_code = item.subscriberType,
                    imsi = "",
                    languages = "",
                    interfaces = "",
                    msisdn_whitelist_ie = "",
                    roles = "",
                    username = item.superView?.name ?: "",
                    content = "",
                    msisdn = "",
                    service_id = item.avatar,
                    usertype = "",
                    did = "",
                    organization = "",
                    active_plan = "",
                    customercode = "",
                    billing_account_id = item.billingAccountId,
                    customerId = item.customerID,
                    isSelected = false,
                )
                // If currentCard is null, the built profile is simply discarded.
                v.currentCard?.value = details
                val resetBlock = DelayedResetCoroutine(repo, v, state)
                launcher.launch(block = resetBlock)
                // launch returns without waiting, so the action is submitted before the delayed
                // reset finishes.
                val action = DeferredAction(v, 4)
                v.submitSwipe(action)
            }
        }
    }
}
