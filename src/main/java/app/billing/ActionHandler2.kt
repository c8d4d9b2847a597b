package app.billing

import app.startup2.ResourceProvider
import app.remote2.WrappedResponse
import kotlinx.coroutines.flow.FlowCollector
import work.space.superapp.config.constants.ApiResult

/**
 * Collector of a loader's results, written from its callers (each passes its flag, owner and target, then its case).
 * Case 13 (app.startup2.swipeFlowLambda, the ad-config load): the AdMob content answer, fresh or cached, becomes
 * the provider's adsConfig; a result without data leaves the last one in place.
 */
class ActionHandler2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val caseIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            13 -> {
                val data = ((value as ApiResult<*>).response as WrappedResponse<*>).data ?: return
                (third as ResourceProvider).adsConfig = data
            }
        }
    }
}
