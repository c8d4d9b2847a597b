package work.space.superapp.presentation.viewModels.dashbaord.payments

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.koin.java.KoinJavaComponent
import model.SchedulePaymentData
import model.SelectableOption
import model.TextToolbarState
import work.space.superapp.R
import work.space.superapp.presentation.routes.HomeGraph
import work.space.superapp.presentation.viewModels.dashbaord.DashboardPaymentViewModel
import work.space.superapp.presentation.widgets.showSnackBar
import work.space.superapp.theme.BridavexTheme

/**
 * Holds the form state for scheduling a payment and wires the Schedule and Payment routes to this
 * instance.
 */
class SchedulePaymentViewModel : ViewModel() {
    private val isAmountInvalid = MutableStateFlow(false)
    private val amountErrorText = MutableStateFlow("")
    var memo = MutableStateFlow("")
    private val isScheduleNameInvalid = MutableStateFlow(false)
    private val scheduleNameErrorMessage = MutableStateFlow("")
    private val selectedPaymentType = MutableStateFlow("")
    private val dateRangeError = MutableStateFlow("")
    private var onResultCallback: ((Boolean) -> Unit)? = null
    private val amountInput = MutableStateFlow("")
    private val amountErrorMessage = MutableStateFlow("")
    private val isLoading = MutableStateFlow(false)
    fun setSelectedPaymentType(type: String?) {
        // Callers must pass a non-null type; a null argument throws before the state changes.
        selectedPaymentType.update { type!! }
    }

    fun showMessage(message: String) {
        showSnackBar(message = message, theme = BridavexTheme)
    }

    fun navigateBack() {
        parentNavHost.navigateBack()
    }

    fun navigateToDashboard() {
        parentNavHost.navigate(HomeGraph.Dashboard.route.routeForNavigation, "root_graph", false)
    }

    fun navigateToScheduleRoute() {
        parentNavHost.navigate(HomeGraph.Payments.route.routeForNavigation,
            HomeGraph.Dashboard.route.routeForNavigation, false)
    }

    /**
     * The keys "CreditCard", "DigitalWallet" and "BankAccount" identify the choice. The wallet
     * entry passes only an unselected icon.
     */
    fun paymentOptions(): List<SelectableOption>  =  listOf(
            SelectableOption(
                translations.getString("COMMON_SCREEN_lbl_credit_card"),
                R.drawable.creditcard_active,
                R.drawable.credit_card_inactive,
                "CreditCard"
            ),
            SelectableOption(
                translations.getString("COMMON_SCREEN_lbl_digital_wallet"),
                unselectedIcon = R.drawable.digital_wallet_inactive,
                key = "DigitalWallet"
            ),
            SelectableOption(
                translations.getString("COMMON_SCREEN_lbl_bank_account"),
                R.drawable.bank_account_active,
                R.drawable.bank_account_inactive,
                "BankAccount"
            )
        )

    fun rechargeOptions() : List<SelectableOption>  = listOf(
            SelectableOption(
                translations.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_recharge"),
                R.drawable.payment_recharge,
                R.drawable.recharge_unselected,
                "recharge"
            ),
            SelectableOption(
                translations.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bundle"),
                R.drawable.bundle_selected,
                R.drawable.bundle,
                "bundle"
            ),
            SelectableOption(
                translations.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bill"),
                R.drawable.bill_selected,
                R.drawable.bill,
                "bill"
            )
        )

    /**
     * Fields are cleared and the shared dashboard data is set to null before the add screen opens,
     * so it starts empty.
     */
    fun resetAndNavigate() {
        clearFields()
        dashboardHandler.setSchedulePaymentData(null)
        parentNavHost.navigate(HomeGraph.AddSchedulePaymentScreen.route.routeForNavigation)
    }

    fun navigateHomeAndReset() {
        // Resolved lazily through Koin, so the lookup happens at the reset call, after navigation
        // is requested.
        val toolbarState: TextToolbarState by KoinJavaComponent.inject(TextToolbarState::class.java)
        parentNavHost.navigate(HomeGraph.Confirm.route.routeForNavigation)
        toolbarState.reset()
    }

    private fun setupCallbacks() {
        // prepareScheduleRoute runs before the Schedule route callbacks are registered.
        prepareScheduleRoute()
        HomeGraph.Schedule.route.registerRoute(
            paramsCallback = { params -> addIdentifier(this, params) },
            navigationCallBack = { route -> navigateToRoute(this, route) }
        )
    }

    private var schedulePaymentData: SchedulePaymentData? = null

    /**
     * Order matters: the data is stored first, then resetState runs, then the frequency is read
     * back from the new data.
     */
    fun setSchedulePaymentData(data: SchedulePaymentData?) {
        schedulePaymentData = data
        resetState()
        setFrequency(schedulePaymentData?.frequency)
        // Each call registers the Payment route callbacks again, and they hold this instance.
        HomeGraph.Payment.route.registerRoute(
            paramsCallback = { params -> addProductIdentifier(this, params) },
            navigationCallBack = { route -> navigateToPaymentRoute(this, route) }
        )
    }

    private var isStartDateMode = false

    private val dashboardPaymentViewModel: DashboardPaymentViewModel by KoinJavaComponent.inject(DashboardPaymentViewModel::class.java)

    private val dateInput = MutableStateFlow("")

    /**
     * The picked day arrives as epoch millis and is kept as its decimal string, so 86400000 is
     * stored as "86400000".
     */
    fun onDateMillisSelected(millis: Long) {
        val selectedDate = millis.toString()

            // In start-date mode the pick goes through validateDateRange; otherwise it becomes the
            // start date.
            if(isStartDateMode){
                validateDateRange(selectedDate)
            }else{
                setStartDate(selectedDate)
            }
        }
        private var onDateSelected: ((Boolean) -> Unit)? = null

    private val startDate = MutableStateFlow("")
    private val startDateError = MutableStateFlow("")

    private var selectedIndex = 0

    /**
     * Unlike paymentOptions, these entries carry no key.
     */
    fun walletOptions(): List<SelectableOption> {
        return listOf(
            SelectableOption(
                translations.getString("COMMON_SCREEN_lbl_credit_card"),
                R.drawable.creditcard_active,
                R.drawable.credit_card_inactive
            ),
            SelectableOption(
                translations.getString("COMMON_SCREEN_lbl_digital_wallet"),
                unselectedIcon = R.drawable.digital_wallet_inactive
            ),
            SelectableOption(
                translations.getString("COMMON_SCREEN_lbl_bank_account"),
                unselectedIcon = R.drawable.bank_account_inactive
            )
        )
    }

    /**
     * Only emptiness is checked; any non-empty text, even non-numeric, clears the amount error.
     */
    fun setAmount(input: String) {
        amountInput.update { input }
        if (input.isEmpty()) {
            isAmountInvalid.update { true }
            amountErrorText.update { translations.getString("COMMON_SCREEN_lbl_field_not_empty") }
        } else {
            isAmountInvalid.update { false }
            amountErrorText.update { "" }
        }
    }

    private val scheduleName = MutableStateFlow("")

    /**
     * Same rule as the amount: an empty name sets the not-empty message, and any text clears it.
     */
    fun setScheduleName(name: String) {
        scheduleName.update { name }
        if (name.isEmpty()) {
            isScheduleNameInvalid.update { true }
            scheduleNameErrorMessage.update { translations.getString("COMMON_SCREEN_lbl_field_not_empty") }
        } else {
            isScheduleNameInvalid.update { false }
            scheduleNameErrorMessage.update { "" }
        }
    }

    private var paymentNote = MutableStateFlow("")
    private var identifier = MutableStateFlow("")

    private var paymentTypeError =  MutableStateFlow("")

    private var onUpdateResult: ((Boolean) -> Unit)? = null

    companion object {
        private fun addIdentifier(viewModel: SchedulePaymentViewModel, params: MutableMap<String, String?>): MutableMap<String, String?> {
            // The identifier is read when the route builds its params, not when the callback is
            // registered.
            params["identifier"] = viewModel.identifier.value
            return params
        }

        private fun addProductIdentifier(viewModel: SchedulePaymentViewModel, params: MutableMap<String, String?>): MutableMap<String, String?> {
            // With no schedule data, the identifier param is an empty string rather than null.
            params["identifier"] = viewModel.schedulePaymentData?.product ?: ""
            return params
        }

        private fun navigateToRoute(viewModel: SchedulePaymentViewModel, route: String) {
            viewModel.parentNavHost.navigate(route)
        }

        private fun navigateToPaymentRoute(viewModel: SchedulePaymentViewModel, route: String) {
            viewModel.parentNavHost.navigate(route)
        }
    }
}
