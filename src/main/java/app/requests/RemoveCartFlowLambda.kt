package app.requests

import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.remote2.Environment2
import cart.RemoveCartModel
import cartdto.RemoveCartRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import payment.PaymentCall
import shop.dto.CartListResponse

/**
 * A cart item's removal (app.sync.LoadPageCollector; ShopRepo.removeCart with RemoveCartRequest's cartId), declared
 * nowhere, written from its caller: one BaseResult whose data is the cart that is left, as the cart fetch answers it.
 * No file of the app holds its path, so the setting "endpoint.removeCart" gives it.
 */
class RemoveCartFlowLambda(
    private val api: ApiHelper,
    private val model: RemoveCartModel,
    private val environment: Environment2,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        app.holder3.withSession(model.requestHeadersModel)
        collector.emitAll(
            PaymentCall(
                api, CryptoUtil.setting("endpoint.removeCart"), model, RemoveCartRequest.serializer(),
                CartListResponse.serializer(), environment
            )()
        )
    }
}
