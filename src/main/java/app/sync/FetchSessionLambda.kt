package app.sync

import app.net.tls.Dispatchers
import app.usecases.CheckCoverageUseCase
import shop.models.LatLongModel

internal class FetchSessionLambda(
    private val owner: CheckoutViewModel,
    private val key: String,
    private val value: String,
    private val delayMillis: Long
) {
    suspend operator fun invoke() {
        val source = owner.getOrderRepository()
        val model = LatLongModel(key, value)
        val response = ho.w0.f(
            CheckCoverageUseCase(source.client.repository, model, Dispatchers.Main)
        )
        // Each coverage result for the key and value pair goes to PageResultHandler along with
        // delayMillis and the owner.
        ho.r_2(CoverageCheckLambda(), response).collect(PageResultHandler(delayMillis, owner))
    }
}
