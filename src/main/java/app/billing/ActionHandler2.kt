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
            // Case 2 (app.sync.SubmitRequestLambda, the duplicate SIM's order, IxviVanAction 8): the loader and message as
            // the OTP answers; a placed order (200) sets the flag and goes to the view model's success step.
            2 -> {
                val vm = third as app.sync.OtpViewModel
                val answer = vm.ixviVanAnswer(value)
                (first as kotlin.jvm.internal.Ref.BooleanRef).element = answer.responseCode == "200"
                val order = answer.data as? shop.dto.PtclConnecitonCheckoutResponse
                if (first.element && order != null) kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { vm.onIxviVanOrderPlaced(order) }
            }
            13 -> {
                val data = ((value as ApiResult<*>).response as WrappedResponse<*>).data ?: return
                (third as ResourceProvider).adsConfig = data
            }
        }
    }
}
