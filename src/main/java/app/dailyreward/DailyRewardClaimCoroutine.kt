package app.dailyreward

import app.biometric3.ApiHelper
import app.remote2.Environment2
import work.space.superapp.data.remote.dto.daily_reward.request.ClaimRewardRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import payment.PaymentCall
import rewarddata.ClaimResponse
import rewards2.ClaimRewardRequestModel

/**
 * Claims the picked day's reward (PageViewModel.loadSwipes): posts [model] to
 * gamification/claim/dailyRewardV2, whose URL, user_key header and timeout EndpointUrlBuilder's
 * case 0 sets, and emits one BaseResult around the ClaimResponse. Written from its caller.
 */
class DailyRewardClaimCoroutine(
    private val api: ApiHelper,
    private val model: ClaimRewardRequestModel,
    private val environment: Environment2,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        app.holder3.withSession(model.requestHeadersModel)
        collector.emitAll(
            PaymentCall(
                api, "3scale_gamification/gamification/claim/dailyRewardV2", model, ClaimRewardRequest.serializer(),
                ClaimResponse.serializer(), environment
            ) { builder -> builder.url(EndpointUrlBuilder(environment, builder, 0)) }()
        )
    }
}
