/*
 * Builds an "Add" bolton request from the offer's code and category, the session's secondary
 * number and the caller's string holder. It then sends the request through the view model's add
 * service and collects the resulting flow.
 */
package app.offers

import app.request.BaseDetailItem as OfferBundle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
import app.subscribe.model.BoltonSubscribeModel
import offers.promotion.serializer.ItemDetails
import app.remote2.AppSession

suspend fun addVasFlow(
    viewModel: OffersViewModel,
    item: OfferBundle?,
    elusdA: Ref.ObjectRef<String>,
    result: Ref.ObjectRef<String>,
    loadingTitle: Ref.ObjectRef<String>
) {
    delay(100L)
    val addService = viewModel.addServiceLazy.value
    val msisdn = AppSession.secondaryMsisdn
    // A null item gives empty code and category. A non-null item that is not ItemDetails throws on
    // this cast.
    val itemDetails = item as ItemDetails?
    val item1 = itemDetails?.offerCode ?: ""
    val elusdA1 = elusdA.element
    val itemDetails1 = item as ItemDetails?
    val item2 = itemDetails1?.offerCategory ?: ""
    val payload = BoltonSubscribeModel(msisdn, "Add", item1, "", elusdA1, item2)
    addService.add(payload)
        .onStart(SessionRefreshCollector())
        .collect(DashboardFetchCollector(result, loadingTitle, viewModel, loadingTitle, result, 1))
}
