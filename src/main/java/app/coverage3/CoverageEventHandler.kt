/*
 * Consumes API results emitted into a flow and routes them by kind: kind 0 hands coverage-city
 * data to CoverageSelectionUpdate on the main dispatcher, while other kinds parse polygon data
 * with PolygonParser into a list that PolygonsUpdate then publishes to the view model's
 * stationsState. Both paths first balance the shared SessionClock.activeRequests counter that
 * CounterUpdateLambda raises when a request starts. They hide the loading indicator once it
 * reaches zero and otherwise queue a delayed follow-up. Each result is passed to
 * PaymentErrors.showError before its data is used.
 */
package app.coverage3

import yp.CoroutineLauncher
import com.google.android.gms.maps.model.LatLng
import app.remote2.WrappedResponse
import work.space.superapp.config.constants.ApiResult
import app.remote2.PaymentErrors
import app.analytics4.SessionClock
import ui2.hideLoading
import coveragemap.response.CoverageCityResponse
import coveragemap.response.CoverageMapResponse as CoveragePolygonResponse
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
) : FlowCollector<Any?> {

    /**
     * Must run once per request that CounterUpdateLambda counted, or the counter drifts; with two
     * requests in flight the first result lowers it from 2 to 1 and keeps the indicator, and the
     * second lowers it to 0 and hides it.
     */
    override suspend fun emit(value: Any?) {
        val apiResult = value as ApiResult<WrappedResponse<*>>
        val model: FuelViewModel = this.viewModel
        if (this.kind != 0) {
            SessionClock.activeRequests--
            if (SessionClock.activeRequests <= 0) {
                // Clamps to zero because ResetCounterLambda may already have cleared the counter,
                // so a late result would otherwise leave it at -1.
                SessionClock.activeRequests = 0
                hideLoading()
            } else {
                // Requests are still outstanding, so a follow-up is queued: FifteenSecondDelay
                // runs first, then CacheExpiryCheck.
                CoroutineLauncher.launchSequential(FifteenSecondDelay(), CacheExpiryCheck())
            }
            if (apiResult is ApiResult.SuccessResult<*>) {
                val wrappedResponse = apiResult.response
                PaymentErrors.showError(wrappedResponse.responseCode ?: "0", wrappedResponse, true)
                val coverageCityResponses = wrappedResponse.data as CoveragePolygonResponse?
                if (coverageCityResponses != null) {
                    val polygons = ArrayList<List<LatLng>>()
                    // The same list instance goes to both steps: the parser fills it and the
                    // update, launched after it, reads it.
                    CoroutineLauncher.launchSequential(PolygonParser(coverageCityResponses, polygons), PolygonsUpdate(polygons, model))
                }
            } else if (apiResult is ApiResult.ErrorResult) {
                val errorResult = apiResult.response
                PaymentErrors.showError(errorResult.responseCode ?: "0", errorResult, true)
                val resp = errorResult.data
                val firstCat = errorResult.responseCode == "993"
                val coverageCityResponses2 = resp as CoveragePolygonResponse?
                if (!firstCat && coverageCityResponses2 != null) {
                    val integerList2 = ArrayList<List<LatLng>>()
                    val coroutineLauncher2 = CoroutineLauncher
                    val promoActionDispatcher2 = PolygonsUpdate(integerList2, model)
                    val polygonParser2 = PolygonParser(coverageCityResponses2, integerList2)
                    val promoteJob2 = coroutineLauncher2.launchSequential(polygonParser2, promoActionDispatcher2)
                }
            } else {
                throw NoWhenBranchMatchedException()
            }
        } else {
            SessionClock.activeRequests--
            if (SessionClock.activeRequests <= 0) {
                SessionClock.activeRequests = 0
                hideLoading()
            } else {
                // Waits 15 s, after which ResetCounterLambda clears the counter only if no request
                // started during those 15 s.
                CoroutineLauncher.launchSequential(DelayLambda(), ResetCounterLambda())
            }
            if (apiResult is ApiResult.SuccessResult<*>) {
                val wrappedResponse = apiResult.response
                PaymentErrors.showError(wrappedResponse.responseCode ?: "0", wrappedResponse, true)
                val coverageCityResponses = apiResult.response.data as CoverageCityResponse?
                CoroutineScope(Dispatchers.Main).launch(block = CoverageSelectionUpdate(coverageCityResponses, model))
            } else if (apiResult is ApiResult.ErrorResult) {
                val errorResult = apiResult.response
                PaymentErrors.showError(errorResult.responseCode ?: "0", errorResult, true)
                val resp = errorResult.data
                val firstCat = errorResult.responseCode == "993"
                val coverageCityResponses2 = resp as CoverageCityResponse?
                CoroutineScope(Dispatchers.Main).launch(block = CoverageSelectionUpdate(coverageCityResponses2, model))
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}

/** Once [PolygonParser] has filled [polygons], shows them on the map; an empty list leaves the map as it was. */
internal class PolygonsUpdate(private val polygons: ArrayList<List<LatLng>>, private val viewModel: FuelViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        if (polygons.isNotEmpty()) viewModel.stationsState.value = ArrayList(polygons)
    }
}
