package app.holder3

import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.dto.usage_history.UsageHistoryDataResponse
import app.remote2.AppSession
import app.remote2.Environment2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import payment.PaymentCall
import usage.UsageState
import work.space.superapp.data.remote.dto.usage_history.request.UsageHistoryRequest
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * The usage history of one number for the filter picked (UsageHistoryRepo.getUsageHistoryData): one BaseResult
 * whose data is the operator's history. The code holds no path for it, so the setting "endpoint.usageHistory" gives
 * it. [versionCode] is the request's headers, which [data] carries into the body.
 */
class UsageHistoryLoader(
    private val apiHelper: ApiHelper,
    private val versionCode: RequestHeadersModel,
    private val data: UsageState,
    private val dispacher: Environment2
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        withSession(versionCode)
        collector.emitAll(
            PaymentCall(
                apiHelper, CryptoUtil.setting("endpoint.usageHistory"), data, UsageHistoryRequest.serializer(),
                UsageHistoryDataResponse.serializer(), dispacher
            )()
        )
    }
}

/** Copies the session's values into [headers], trimmed, before a request encodes them. */
internal fun withSession(headers: RequestHeadersModel) {
    headers.primaryMsisdn = AppSession.primaryMsisdn.trim()
    headers.secondaryMsisdn = AppSession.secondaryMsisdn.trim()
    headers.isGuest = AppSession.isGuest.trim()
    headers.language = AppSession.savedLanguage.trim()
    headers.subscriberType = AppSession.subscriberType.trim()
    headers.token = AppSession.token.trim()
    headers.subToken = AppSession.subToken.trim()
    headers.network = AppSession.network.trim()
    headers.csvSegmentIds = AppSession.csvSegmentIds.trim()
    headers.segmentIds = AppSession.segmentIds.trim()
    headers.fcmId = AppSession.fcmId.trim()
}
