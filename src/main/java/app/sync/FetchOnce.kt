package app.sync

import app.net.tls.Dispatchers
import app.usecases.PollTrackingStatusUseCase
import shop.models.TrackOrderModel

internal class FetchOnce(
    private val owner: CheckoutViewModel,
    private val key: String
) {
    suspend operator fun invoke() {
        val source = owner.getOrderRepository()
        val model = TrackOrderModel(key)
        val response = ho.w0.f(
            PollTrackingStatusUseCase(source.client.repository, model, Dispatchers.Main)
        )
        // Tracking status is fetched for this key, and every emitted result goes to
        // StateActionHandler with the owner.
        ho.r_2(TrackOrderLambda(), response).collect(StateActionHandler(owner, 13))
    }
}
