package app.usagehistory

import androidx.lifecycle.ViewModel
import app.dto.usage_history.BillResponse
import app.dto.usage_history.OffersResponse
import app.dto.usage_history.TotalCallsResponse
import app.language.LocalizedLabels
import app.screens2.ComposeScreens
import donutchart.DonutChartDataCollection
import app.dto.usage_history.UsageHistoryDataResponse
import app.holder3.UsageHistoryFiltersLoader
import app.holder3.UsageHistoryLoader
import app.model.tasks.FilterResponse
import app.model.tasks.UsageHistoryFiltersResponse
import app.net.tls.Dispatchers
import app.plans.PlanRepository
import app.remote2.WrappedResponse
import detail.DetailComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import usage.UsageState
import work.space.superapp.config.constants.BaseResult

/**
 * The usage history screen's state: each section's detail and the usage and bill charts. Until the first commit's view
 * model (app.swipe.SwipeViewModel, which waits for app.dashboard.SuspendDispatcher) builds, this one also loads them the
 * way SwipeViewModel does: the number from PlanRepository (FilterUpdateLambda), its filters (SwipeRequestLambda, the first
 * one picked: SuspendDispatcher kind 15), then the history of the filter picked (updateForm, ContentLoadLambda).
 */
class UsageHistoryViewModel : ViewModel() {
    val localization: LocalizedLabels by ComposeScreens.lazyInject(LocalizedLabels::class.java)

    val billDetail = MutableStateFlow<BillResponse?>(null)
    val callsDetail = MutableStateFlow<TotalCallsResponse?>(null)
    val smsDetail = MutableStateFlow<OffersResponse?>(null)
    val dataDetail = MutableStateFlow<OffersResponse?>(null)
    val offersDetail = MutableStateFlow<OffersResponse?>(null)
    val vasDetail = MutableStateFlow<OffersResponse?>(null)
    val totalCalls = MutableStateFlow<TotalCallsResponse?>(null)
    val usageChart = MutableStateFlow<DonutChartDataCollection?>(null)
    val billChart = MutableStateFlow<DonutChartDataCollection?>(null)

    private val plans: PlanRepository by ComposeScreens.lazyInject(PlanRepository::class.java)
    private val detail: DetailComponent by ComposeScreens.lazyInject(DetailComponent::class.java)
    val filters = MutableStateFlow<List<FilterResponse>>(emptyList())
    val selectedFilter = MutableStateFlow<FilterResponse?>(null)
    private var card: UsageState? = null

    /** Loads the number's filters, picks the first and loads its history. */
    fun open() {
        CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            val account = plans.fetchPackages()
            val ask = UsageState(account?.msisdn ?: "", account?.subscriberType ?: "", account?.network ?: "", "")
            card = ask
            val answer = flow(UsageHistoryFiltersLoader(detail.component.apiHelper, ask.requestHeadersModel, ask, Dispatchers.current())).single()
            val list = ((answer as? BaseResult.Success<*>)?.responseData as WrappedResponse<*>?)?.data as UsageHistoryFiltersResponse?
            filters.value = list?.filter ?: emptyList()
            filters.value.firstOrNull()?.let { pick(it) }
        }
    }

    /** The filter picked: its history replaces each section's detail. */
    fun pick(filter: FilterResponse) {
        selectedFilter.value = filter
        val ask = card ?: return
        CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            val state = UsageState(ask.msisdn, ask.subscriberTypeId, ask.mobileNetworkTypeId, filter.identifier)
            val answer = flow(UsageHistoryLoader(detail.component.apiHelper, state.requestHeadersModel, state, Dispatchers.current())).single()
            val history = ((answer as? BaseResult.Success<*>)?.responseData as WrappedResponse<*>?)?.data as UsageHistoryDataResponse?
            history?.bridavexUsageHistory?.let { usage ->
                offersDetail.value = usage.offers; smsDetail.value = usage.sms; dataDetail.value = usage.data
                callsDetail.value = usage.calls; billDetail.value = usage.all
            }
            history?.ptclUsageHistory?.let { callsDetail.value = it.callDetails }
        }
    }
}
