package app.dailyreward

import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.empty.EmptyRequestSerializer
import app.remote2.Environment2
import app.session5.EmptyModel
import dailyreward2.DailyRewardsListResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import payment.PaymentCall

/**
 * The daily reward days (PageViewModel.checkConsent): one BaseResult whose data is the
 * DailyRewardsListResponse the screen shows. Written from its caller; no file of the app holds the
 * path, so the setting "endpoint.dailyRewards" gives it.
 */
class DailyRewardFetchJob(
    private val api: ApiHelper,
    private val model: EmptyModel,
    private val environment: Environment2,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        app.holder3.withSession(model.requestHeadersModel)
        collector.emitAll(
            PaymentCall(
                api, CryptoUtil.setting("endpoint.dailyRewards"), model, EmptyRequestSerializer,
                DailyRewardsListResponse.serializer(), environment
            )()
        )
    }
}
