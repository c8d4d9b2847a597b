package app.usagehistory

import androidx.lifecycle.ViewModel
import app.dto.usage_history.BillResponse
import app.dto.usage_history.OffersResponse
import app.dto.usage_history.TotalCallsResponse
import app.language.LocalizedLabels
import app.screens2.ComposeScreens
import donutchart.DonutChartDataCollection
import kotlinx.coroutines.flow.MutableStateFlow

/** The usage history screen's state: each section's detail and the usage and bill charts. */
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
}
