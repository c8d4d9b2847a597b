package walletapi

import app.biometric3.ApiHelper
import app.remote2.Environment2
import kotlinx.coroutines.flow.Flow
import work.space.superapp.data.remote.dto.myob.response.MyobSubscribePriceResponse
import payment.PaymentCall
import work.space.superapp.data.remote.dto.myob.request.MyobSubscribePriceRequest
import work.space.superapp.domain.models.base.BaseRequestModel

/** The MYOB offer subscription: posts the chosen MYOB offer (a MyobSubscribePriceRequest) to the offers service. */
class OfferApi(private val api: ApiHelper) {
    fun subscribe(model: BaseRequestModel): Flow<Any> = PaymentCall(
        api, "3scale_offersservice/offers_service/subscribeMyob", model, MyobSubscribePriceRequest.serializer(),
        MyobSubscribePriceResponse.serializer(), Environment2()
    )()
}
