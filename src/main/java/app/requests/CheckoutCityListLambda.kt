package app.requests

import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.empty.AmountListRequest
import app.remote2.Environment2
import app.session5.EmptyModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import payment.PaymentCall
import shop.dto.CheckOutCityListResponse

/**
 * The checkout's city list (ShopRepo.bridavexGetCityList: the CheckOutCityListResponse the first commit's
 * CheckoutStepTwoContent offers in its city dropdown), declared nowhere, written from that screen: one BaseResult whose
 * data is the list. No file of the app holds its path, so the setting "endpoint.checkoutCities" gives it.
 */
class CheckoutCityListLambda(
    private val api: ApiHelper,
    private val model: EmptyModel,
    private val environment: Environment2,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(
            PaymentCall(
                api, CryptoUtil.setting("endpoint.checkoutCities"), model, AmountListRequest.serializer(),
                CheckOutCityListResponse.serializer(), environment
            )()
        )
    }
}
