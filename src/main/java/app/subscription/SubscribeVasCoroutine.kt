/*
 * Sends a VAS subscription request, built from the view model's subscriptionInfo attributes,
 * through the subscription service, then collects the returned flow into a VasFlowCollector that
 * holds the loader and error refs.
 */
package app.subscription

import ixsavex.response.OfferInnerResponseItem
import app.subscribe.model.VasSubscribeModel
import eo.p0_2
import ho.r_2
import kotlin.jvm.internal.Ref

class SubscribeVasCoroutine(
    val viewModel: VasListingViewModel,
    val loaderRef: Ref.ObjectRef<String>,
    val errorRef: Ref.ObjectRef<String>
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Waits 100 ms before sending the subscription request
        p0_2.b(100L)
        val addService = viewModel.subscriptionService.value
        val subInfo = viewModel.subscriptionInfo as OfferInnerResponseItem?
        val attributes = subInfo?.attributes
        // A null info or attributes object falls back to empty strings, so every model field is
        // non-null.
        val model = VasSubscribeModel(
            attributes?.ecareNameUr ?: "",
            attributes?.ecareNameEn ?: "",
            attributes?.identifier ?: "",
            "subscribeVas"
        )
        val flow = addService.subscribe(model)
        val flowCollector = r_2(FavoritesNumberFlow(2, null), flow)
        flowCollector.collect(VasFlowCollector(loaderRef, errorRef, errorRef, viewModel, loaderRef, 1))
    }
}
