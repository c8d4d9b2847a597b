package app.coverage3

import app.coroutines.CoroutineLauncher
import app.feature.help.PromoActionDispatcher
import work.space.superapp.config.constants.ApiResult
import app.remote2.PaymentErrors
import app.analytics4.SessionClock
import ui2.hideLoading
import coveragemap.response.CoverageCityResponse
import coveragemap.response.CoveragePolygonResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Handles API results: kind 0 applies coverage city responses to the view model,
 * any other kind processes polygon responses of error results whose code is not "993".
 */
internal class CoverageEventHandler(
    private val viewModel: FuelViewModel,
    private val kind: Int
) : FlowCollector<ApiResult<Any?>> {

    override suspend fun emit(value: ApiResult<Any?>) {
        val apiResult = value
        val model: FuelViewModel = this.viewModel
        if (this.kind != 0) {
            // Each result releases one count. A count at or below zero is clamped to 0 and hides
            // loading. Otherwise a delayed follow-up is queued.
            SessionClock.activeRequests--
            if (SessionClock.activeRequests <= 0) {
                SessionClock.activeRequests = 0
                hideLoading()
            } else {
                CoroutineLauncher.launchSequential(FifteenSecondDelay(), CacheExpiryCheck())
            }
            if (apiResult is ApiResult.SuccessResult<*>) {
                val wrappedResponse = apiResult.response
                // A null code is handled as "0".
                PaymentErrors.handle(wrappedResponse.code ?: "0", wrappedResponse, true)
                val coverageCityResponses = wrappedResponse.data as CoveragePolygonResponse?
            } else if (apiResult is ApiResult.ErrorResult) {
                val errorResult = apiResult.response
                PaymentErrors.handle(errorResult.code ?: "0", errorResult, true)
                val resp = errorResult.data
                // Code "993" suppresses polygon parsing. Null data does too.
                val firstCat = errorResult.code == "993"
                val coverageCityResponses2 = resp as CoveragePolygonResponse?
                if (!firstCat && coverageCityResponses2 != null) {
                    // The parser and the dispatcher receive this same list instance.
                    val integerList2 = ArrayList<String?>()
                    val coroutineLauncher2 = CoroutineLauncher
                    val promoActionDispatcher2 = PromoActionDispatcher(4, integerList2, model)
                    val polygonParser2 = PolygonParser(coverageCityResponses2, integerList2)
                    val promoteJob2 = coroutineLauncher2.launchWithCallback(promoActionDispatcher2, polygonParser2)
                }
            } else {
                // Any ApiResult that is neither a success nor an error throws here.
                throw NoWhenBranchMatchedException()
            }
        } else {
            SessionClock.activeRequests--
            if (SessionClock.activeRequests <= 0) {
                SessionClock.activeRequests = 0
                hideLoading()
            } else {
                // Other requests are still counted. After 15 s, ResetCounterLambda clears the
                // counter and hides loading, unless a request started within that window.
                CoroutineLauncher.launchSequential(DelayLambda(), ResetCounterLambda())
            }
            if (apiResult is ApiResult.SuccessResult<*>) {
                val wrappedResponse = apiResult.response
                PaymentErrors.handle(wrappedResponse.code ?: "0", wrappedResponse, true)
                // Null data is allowed, but data of any other type throws ClassCastException.
                val coverageCityResponses = apiResult.response.data as CoverageCityResponse?
                CoroutineScope(Dispatchers.Main).launch(block = CoverageSelectionUpdate(coverageCityResponses, model))
            } else if (apiResult is ApiResult.ErrorResult) {
                val errorResult = apiResult.response
                PaymentErrors.handle(errorResult.code ?: "0", errorResult, true)
                val resp = errorResult.data
                val firstCat = errorResult.code == "993"
                // Error results also update the view model. Null data clears regionState and
                // categoryCities. The view-model state is written on Dispatchers.Main.
                val coverageCityResponses2 = resp as CoverageCityResponse?
                CoroutineScope(Dispatchers.Main).launch(block = CoverageSelectionUpdate(coverageCityResponses2, model))
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
