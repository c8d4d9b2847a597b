/*
 * Holds the usage history screen's state as MutableStateFlows and runs its loads. startLoading and
 * submitSwipe each launch a lambda on a fresh IO scope: ContentLoadLambda reads currentCard and
 * formState itself, while SwipeRequestLambda gets a snapshot of the card's ids. updateForm writes
 * formState before starting a load, so that load sees the new filter. showUsageHistory turns a
 * history response into the section flows and two donut charts, using buildItem to turn amount
 * strings into slices.
 */
package app.swipe

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.dto.usage_history.BillResponse
import app.dto.usage_history.OffersResponse
import app.dto.usage_history.TotalCallsResponse
import app.dto.usage_history.UsageHistoryDataResponse
import app.model.tasks.FilterResponse
import app.theme.ColorTokens
import com.telmetec.R
import donutchart.DonutChartDataCollection
import donutchart.DonutChartItem
import app.language.LocalizedLabels
import app.navhost.NavHostState
import payment.response.HistoryGraphItemModel
import app.plans.PlanRepository
import app.startup2.ResourceProvider
import app.topbar.TopBarItem
import detail.DetailComponent
import form.FormState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.savable.UserProfileDetails

/**
 * The usage history screen's view model (DeepLinkRouter reaches it as UsageHistoryViewModel): its state flows, the
 * history and filter loads, and the usage and bill charts built from the history.
 */
class SwipeViewModel : androidx.lifecycle.ViewModel() {

    var onResult: ((Any?) -> Unit)? = null
    var sheetToggle: ((Boolean) -> Unit)? = null

    /* SERVICES */
    private val accountService: NavHostState by ha.b_2.x(NavHostState::class.java)
    /**
     * Each service is a delegated property supplied by ha.b_2.x for the given class; the two
     * public ones are what the lambdas reach through the view model.
     */
    private val settingsService: ResourceProvider by ha.b_2.x(ResourceProvider::class.java)
    private val profileService: LocalizedLabels by ha.b_2.x(LocalizedLabels::class.java)
    val recommendationService: PlanRepository by ha.b_2.x(PlanRepository::class.java)
    val detailService: DetailComponent by ha.b_2.x(DetailComponent::class.java)

    /**
     * getProfile and localization both return the same profileService object.
     */
    fun getProfile(): LocalizedLabels = profileService

    val localization: LocalizedLabels get() = profileService

    /* USAGE HISTORY: each section's detail and the two charts */
    val billDetail = MutableStateFlow<BillResponse?>(null)
    val callsDetail = MutableStateFlow<TotalCallsResponse?>(null)
    val smsDetail = MutableStateFlow<OffersResponse?>(null)
    val dataDetail = MutableStateFlow<OffersResponse?>(null)
    val offersDetail = MutableStateFlow<OffersResponse?>(null)
    val vasDetail = MutableStateFlow<OffersResponse?>(null)
    /**
     * Set to the same calls response as callsDetail in both branches of showUsageHistory.
     */
    val totalCalls = MutableStateFlow<TotalCallsResponse?>(null)
    /**
     * usageChart is built only from a mobile history and billChart only from a fixed-line one;
     * both stay null until such a history arrives.
     */
    val usageChart = MutableStateFlow<DonutChartDataCollection?>(null)
    val billChart = MutableStateFlow<DonutChartDataCollection?>(null)

    /* STATES */
    val currentCard: MutableStateFlow<UserProfileDetails?> =
        MutableStateFlow(null)
    /**
     * Each …State field is the same MutableStateFlow instance, not a read-only copy, so writing
     * through either name changes the value both report; this holds for the private fields'
     * aliases too.
     */
    val currentCardState: MutableStateFlow<UserProfileDetails?> = currentCard

    /**
     * The index of the plan being shown; ListFilterLambda moves it to the plan matching the
     * session's current code.
     */
    val swipeCount: MutableStateFlow<Int> =
        MutableStateFlow(0)
    val swipeCountState: MutableStateFlow<Int> = swipeCount

    val pendingItems: MutableStateFlow<List<TopBarItem>> =
        MutableStateFlow(ArrayList())
    val pendingItemsState: MutableStateFlow<List<TopBarItem>> = pendingItems

    private val historyList: MutableStateFlow<List<TopBarItem>> =
        MutableStateFlow(emptyList())
    val historyListState: MutableStateFlow<List<TopBarItem>> = historyList

    private val filteredList: MutableStateFlow<List<TopBarItem>> =
        MutableStateFlow(emptyList())
    val filteredListState: MutableStateFlow<List<TopBarItem>> = filteredList

    /**
     * ContentLoadLambda reads this form's note as the area code; a null form sends an empty area
     * code.
     */
    val formState: MutableStateFlow<FormState?> =
        MutableStateFlow(null)
    val formStateState: MutableStateFlow<FormState?> = formState

    /* USAGE HISTORY FILTERS: the filters loaded, their labels (the filter picked is formState) */
    val options: MutableStateFlow<List<FilterResponse>> =
        MutableStateFlow(emptyList())
    val optionLabels: MutableStateFlow<List<String>> =
        MutableStateFlow(emptyList())

    private val pageIndex: MutableStateFlow<Int> =
        MutableStateFlow(0)
    val pageIndexState: MutableStateFlow<Int> = pageIndex

    private val selectedItem: MutableStateFlow<UserProfileDetails?> =
        MutableStateFlow(null)
    val selectedItemState: MutableStateFlow<UserProfileDetails?> = selectedItem

    val pendingValue: MutableStateFlow<Any?> =
        MutableStateFlow(null)

    private val pendingAction: MutableStateFlow<(() -> Unit)?> =
        MutableStateFlow(null)
    val pendingActionFlow = pendingAction

    private val pendingResult: MutableStateFlow<((Boolean) -> Unit)?> =
        MutableStateFlow(null)
    val pendingResultFlow = pendingResult

    private val refreshTrigger: MutableStateFlow<Boolean?> =
        MutableStateFlow(null)
    val refreshTriggerState: MutableStateFlow<Boolean?> = refreshTrigger

    val errorState = MutableStateFlow<String?>(null)
    val errorStateFlow: MutableStateFlow<String?> = errorState

    val loadingState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val loadingStateFlow: MutableStateFlow<Boolean?> = loadingState

    val retryState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val retryStateFlow: MutableStateFlow<Boolean?> = retryState

    val dismissState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val dismissStateFlow: MutableStateFlow<Boolean?> = dismissState

    /* SCROLL */
    private val scrollState =
        MutableStateFlow(HistoryGraphItemModel())
    val scrollStateFlow = scrollState

    /* SELECTED INDEX */
    val selectedIndex: MutableStateFlow<Int> =
        MutableStateFlow(-1)
    val selectedIndexState: MutableStateFlow<Int> = selectedIndex

    /**
     * Toggles the selection, where -1 means nothing is selected: choosing the selected index
     * clears it, and any other index replaces it. With 2 selected, toggle(2) gives -1 and
     * toggle(5) gives 5.
     */
    fun toggleSelectedIndex(index: Int) =
        selectedIndex.update {
            if (it == index) -1 else index
        }

    /* START */
    fun startLoading() {

        // Each call launches a new job in a new IO scope not tied to this view model. Calls are
        // not merged, so two quick calls run two loads that both write back to this view model.
        CoroutineScope(Dispatchers.IO).launch {
            ContentLoadLambda(this@SwipeViewModel).invoke()
        }

    }

    /* SWIPE API */
    fun submitSwipe(
        onSuccess: () -> Unit
    ) {

        val card = currentCard

        // The card's ids are read here, on the caller's thread, before launching, so the request
        // uses the card as it was at the call; a null card sends empty strings.
        val msisdn = card.value?.msisdn ?: ""

        val subscriberType = card.value?.subscriberType ?: ""

        val network = card.value?.network ?: ""

        CoroutineScope(Dispatchers.IO).launch {
            SwipeRequestLambda(
                this@SwipeViewModel,
                msisdn,
                subscriberType,
                network,
                onSuccess
            ).invoke()
        }

    }

    /* FORM */
    fun updateForm(
        key: String,
        filterName: String?,
        filterValue: String?
    ) {

        // FormState is built positionally as filterName, key, filterValue, so the argument order
        // must match its constructor.
        formState.update {

            FormState(
                filterName,
                key,
                filterValue
            )

        }

        // Runs after the form update so the new load reads the new filter.
        startLoading()

    }

    /* PAGE */
    fun setPageIndex(index: Int) =
        pageIndex.update { index }

    /* DONUT BUILDER */
    fun buildItem(
        valueText: String?,
        colorValue: Long,
        label: String?,
        index: Int
    ): DonutChartItem {

        // Keeps only digits and dots, so "1,234.50 MB" becomes "1234.50" and parses to 1234.5. A
        // minus sign is dropped, so "-20" reads as 20.
        val cleanValue =
            valueText?.filter {
                it.isDigit() || it == '.'
            } ?: "0"

        // A null value, or text that still does not parse such as "1.2.3", gives a slice value of
        // 0.
        val numeric =
            cleanValue
                .toDoubleOrNull()
                ?.toFloat()
                ?: 0f

        // The percentage keeps the raw text, or "0.00" when it is null, and amount carries the
        // index argument, which showUsageHistory fills with a drawable resource id.
        return DonutChartItem(

            value = numeric,

            color = Color(colorValue),

            label = label,

            percentage = valueText ?: "0.00",

            amount = index

        )
    }

    /**
     * A loaded history into the sections and charts: a mobile number's history fills each section and the usage chart
     * (sms, data, calls amounts, in the slices DeepLinkRouter resets), a fixed line's its calls and the bill chart.
     * The calls' totals are also the screen's (totalCalls, which UsageSummaryScreen's list shows). A missing history
     * leaves what is shown.
     */
    fun showUsageHistory(history: UsageHistoryDataResponse?) {
        // Mobile branch: every section flow is set from this usage, even to null when the response
        // lacks that section.
        history?.bridavexUsageHistory?.let { usage ->
            offersDetail.value = usage.offers
            smsDetail.value = usage.sms
            dataDetail.value = usage.data
            callsDetail.value = usage.calls
            totalCalls.value = usage.calls
            billDetail.value = usage.all
            // Slices run sms, data, calls, with their amounts taken from usage.all; a null
            // usage.all gives three zero slices labelled "0.00".
            usageChart.value = DonutChartDataCollection(
                listOf(
                    buildItem(usage.all?.smsTotalAmount, ColorTokens.ChartTertiary.toArgb().toLong(), localization.text("USAGE_SUMMARY_SCREEN_lbl_sms"), R.drawable.sms_myob),
                    buildItem(usage.all?.dataTotalAmount, ColorTokens.ChartSecondary.toArgb().toLong(), localization.text("USAGE_SUMMARY_SCREEN_lbl_data"), R.drawable.data_bu),
                    buildItem(usage.all?.callTotalAmount, ColorTokens.ChartPrimary.toArgb().toLong(), localization.text("USAGE_SUMMARY_SCREEN_lbl_calls"), R.drawable.call_bu)
                )
            )
        }
        // This branch runs after the mobile one, so when a response has both, callsDetail and
        // totalCalls end up holding the fixed-line call details.
        history?.ptclUsageHistory?.let { usage ->
            callsDetail.value = usage.callDetails
            totalCalls.value = usage.callDetails
            // A null bill makes all six slices zero, each with "0.00" as its percentage.
            val bill = usage.billDetails
            // Slices run telephone, bundle, TV, VAS, additional charges, discount; the last three
            // share the offers_bu id as their amount.
            billChart.value = DonutChartDataCollection(
                listOf(
                    buildItem(bill?.telephoneValue, ColorTokens.ChartQuaternary.toArgb().toLong(), localization.text("USAGE_SUMMARY_SCREEN_lbl_calls"), R.drawable.call_help),
                    buildItem(bill?.bundleValue, ColorTokens.ChartTertiary.toArgb().toLong(), localization.text("USAGE_SUMMARY_SCREEN_lbl_data"), R.drawable.bundle_bu),
                    buildItem(bill?.tvValue, ColorTokens.ChartSecondary.toArgb().toLong(), localization.text("USAGE_SUMMARY_SCREEN_lbl_tb"), R.drawable.tv_bu),
                    buildItem(bill?.vasValue, ColorTokens.ChartPrimary.toArgb().toLong(), localization.text("USAGE_SUMMARY_SCREEN_lbl_vas"), R.drawable.offers_bu),
                    buildItem(bill?.additionalChargesValue, ColorTokens.ChartSenary.toArgb().toLong(), localization.text("USAGE_SUMMARY_SCREEN_lbl_additional"), R.drawable.offers_bu),
                    buildItem(bill?.discountValue, ColorTokens.ChartQuinary.toArgb().toLong(), localization.text("USAGE_SUMMARY_SCREEN_lbl_discount"), R.drawable.offers_bu)
                )
            )
        }
    }

}
