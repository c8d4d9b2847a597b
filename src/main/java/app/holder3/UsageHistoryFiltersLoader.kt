package app.holder3

import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.model.tasks.UsageHistoryFiltersResponse
import app.remote2.Environment2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import payment.PaymentCall
import usage.UsageState
import work.space.superapp.data.remote.dto.usage_history.request.UsageHistoryRequest
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * The date filters the usage history offers a number (UsageHistoryRepo.getUsageHistoryFilters): one BaseResult.
 * The code holds no path for it, so the setting "endpoint.usageHistoryFilters" gives it. [versionCode] is the
 * request's headers, which [data] carries into the body: the session's values go into them first, as every request
 * of the app does.
 */
class UsageHistoryFiltersLoader(
    private val apiHelper: ApiHelper,
    private val versionCode: RequestHeadersModel,
    private val data: UsageState,
    private val dispacher: Environment2
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        withSession(versionCode)
        collector.emitAll(
            PaymentCall(
                apiHelper, CryptoUtil.setting("endpoint.usageHistoryFilters"), data, UsageHistoryRequest.serializer(),
                UsageHistoryFiltersResponse.serializer(), dispacher
            )()
        )
    }
}
