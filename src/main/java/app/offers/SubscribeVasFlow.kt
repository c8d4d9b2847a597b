/*
 * Builds a "subscribeVas" request from the current item's service code, service name and product
 * code, then sends it through the add service. Loading is counted and shown on start, and the
 * caller's two holders go to the collector.
 */
package app.offers

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
import app.subscribe.model.VasSubscribeModel

suspend fun subscribeVasFlow(
    viewModel: OffersViewModel,
    flushIntervalName: Ref.ObjectRef<String>,
    viewName: Ref.ObjectRef<String>
) {
    delay(100L)
    val addService = viewModel.addServiceLazy.value
    val item = viewModel.currentItem()
    // Each field reads currentItem() again, and a null item gives empty strings.
    val item1 = item?.vasServiceCode ?: ""
    val item2 = viewModel.currentItem()
    val itemd = item2?.vasServiceName ?: ""
    val item3 = viewModel.currentItem()
    val item4 = item3?.vasProductCode ?: ""
    val payload = VasSubscribeModel(item1, itemd, item4, "subscribeVas")
    addService.subscribeVas(payload)
        .onStart { counterIncrementLambda() }
        .collect(DashboardFetchCollector(flushIntervalName, viewName, viewModel, viewName, flushIntervalName, 2))
}
