package services

import app.biometric3.ApiHelper
import app.billing.api.BillingApi
import app.crypto.CryptoUtil
import app.holder3.withSession
import app.net.tls.Dispatchers
import app.remote2.Environment2
import app.subscribe.model.BoltonSubscribeModel
import app.subscribe.model.VasSubscribeModel
import app.vas.dto.VasSubscribeRequest
import app.vas.subscribe.BoltonSubscribeFlow
import dto.vas.response.BoltonSubscribeResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import payment.PaymentCall

/**
 * The value-added-services subscription service, as the VAS listing holds it through Koin: a VAS subscription
 * (SubscribeVasCoroutine; VASRepo.subscribeVasOffer, whose path no file holds, so the setting "endpoint.subscribeVas"
 * gives it) and its removal, and a bolt-on's (AddRequestFlow, through BoltonSubscribeFlow).
 */
class AddService(private val api: ApiHelper) : BillingApi {
    fun subscribe(model: VasSubscribeModel): Flow<Any?> {
        withSession(model.requestHeadersModel)
        return PaymentCall(api, CryptoUtil.setting("endpoint.subscribeVas"), model, VasSubscribeRequest.serializer(),
            BoltonSubscribeResponse.serializer(), Dispatchers.current())()
    }

    /** A VAS's removal (UnsubscribeVasLambda, which reaches this service as BillingViewModel's BillingApi): the same request. */
    fun submit(model: VasSubscribeModel): Flow<Any?> = subscribe(model)

    fun subscribeBolton(model: BoltonSubscribeModel): Flow<Any?> = channelFlow { BoltonSubscribeFlow(api, model, Environment2())(this) }
}
