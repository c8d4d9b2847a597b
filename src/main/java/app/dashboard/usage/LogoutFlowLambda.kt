package app.dashboard.usage

import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.empty.EmptyRequestSerializer
import app.remote2.Environment2
import app.session5.EmptyModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import payment.PaymentCall
import payment.response.ChangeCardStatusResponse

/**
 * The log-out request (app.home.SwipeFlowLambda; DashboardRepo.logout in the other tree): one BaseResult whose data is
 * the ChangeCardStatusResponse its collector (SessionStateHandler) reads. Written from its caller; no file of the app
 * holds the path, so the setting "endpoint.logout" gives it.
 */
class LogoutFlowLambda(
    private val api: ApiHelper,
    private val model: EmptyModel,
    private val environment: Environment2,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        app.holder3.withSession(model.requestHeadersModel)
        collector.emitAll(
            PaymentCall(
                api, CryptoUtil.setting("endpoint.logout"), model, EmptyRequestSerializer,
                ChangeCardStatusResponse.serializer(), environment
            )()
        )
    }
}
