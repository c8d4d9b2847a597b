package app.sync

import app.dashboard.FamilyService
import shop.models.TrackOrderModel

internal class FetchOnce(
    private val owner: CheckoutViewModel,
    private val key: String
) {
    suspend operator fun invoke() {
        val source = owner.getOrderRepository()
        val model = TrackOrderModel(key)
        val response = source.trackOrder(model)
        // Tracking status is fetched for this key, and every emitted result's order data goes to
        // the owner's tracking result.
        FamilyService.collect(response) { answer ->
            owner.trackResultState.value = answer.data
        }
    }
}
