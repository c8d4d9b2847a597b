/*
 * Builds a subscription request from the view model's selected offer, asks the repository for its
 * result flow and collects it. TimestampTrackingLambda runs when the flow starts and raises the
 * pending count and the loader. SubscriptionResultHandler lowers them again as each result
 * arrives.
 */
package app.offers4

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.onStart
import app.unica.UnicaRequest

class OfferLoadLambda(
    private val viewModel: OfferTypeViewModel,
    private val subscribedFlag: Ref.BooleanRef
) : suspend () -> Unit {
    // Sends the subscription request for the selected offer and collects its result
    override suspend fun invoke() {
        val repository = viewModel.repository
        // Each field re-reads selectedOffer.value, and a null offer, null unicaDetails or null
        // field gives an empty string. packageType is always "alphanet".
        val unicaRequest = UnicaRequest(
            nodeID = viewModel.selectedOffer.value?.unicaDetails?.nodeId ?: "",
            validationCheck = viewModel.selectedOffer.value?.unicaDetails?.validationCheck ?: "",
            serviceFees = viewModel.selectedOffer.value?.unicaDetails?.serviceFees ?: "",
            serviceSourceID = viewModel.selectedOffer.value?.unicaDetails?.serviceSourceId ?: "",
            sessionID = viewModel.selectedOffer.value?.unicaDetails?.sessionId ?: "",
            channel = viewModel.selectedOffer.value?.unicaDetails?.channel ?: "",
            bundleID = viewModel.selectedOffer.value?.unicaDetails?.bundleId ?: "",
            bundleCategory = viewModel.selectedOffer.value?.unicaDetails?.bundleCategory ?: "",
            productID = viewModel.selectedOffer.value?.name ?: "",
            bundleName = viewModel.selectedOffer.value?.bundleName ?: "",
            productName = viewModel.selectedOffer.value?.productName ?: "",
            billingLanguage = viewModel.selectedOffer.value?.unicaDetails?.validationCheck ?: "",
            packageType = "alphanet"
        )
        val loading = repository.subscribeUnicaOffer(unicaRequest)

        // Putting viewModel second selects mode 0. subscribedFlag fills both flags, so the
        // success-branch follow-up runs only when the code is "200".
        val response = SubscriptionResultHandler(subscribedFlag, viewModel, subscribedFlag)

        // onStart fires before any result reaches the handler, so the count is raised before the
        // handler's decrement.
        loading.onStart(TimestampTrackingLambda()).collect(response)
    }
}
