package work.space.superapp.presentation.viewModels.dashbaord

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import models.MsisdnItem
import models.ScreenState
import models.SelectableOption
import models.TextFieldSize
import work.space.superapp.R
import work.space.superapp.data.common.utils.getSecondaryMsisdn
import work.space.superapp.data.navigation.savable.UserProfileDetails
import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListItemResponse
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity
import work.space.superapp.presentation.common.AppEventValues
import work.space.superapp.presentation.routes.HomeGraph
import work.space.superapp.theme.BridavexTheme

class DashboardPaymentViewModel : ViewModel() {
    private var booleanListener: (Boolean) -> Unit
    private var ixsaVexItemEntity: OfferInnerItemEntity? = null
    private var secondaryBooleanListener: (Boolean) -> Unit
    private var shouldUpdateStartDate: Boolean
    private var selectedPackageNameFlow: MutableStateFlow<String>
    private val _selectedStartDate: MutableStateFlow<String>
    private val _isLoading: MutableStateFlow<Boolean>
    private val selectedRepetitionFlow: MutableStateFlow<String>
    private val isLoadingFlow: StateFlow<Boolean>
    private val _userList: MutableStateFlow<List<MsisdnItem>>
    private val _paymentPlanError: MutableStateFlow<Boolean>
    private val paymentPlanErrorFlow: StateFlow<Boolean>
    private val isScheduledPaymentListEmptyFlow: MutableStateFlow<Boolean>
    private val dateOptions: Lazy<List<String>>
    private val lazyOptions: Lazy<*>
    private val _userProfileDetails: MutableStateFlow<UserProfileDetails>
    private val _selectedEndDate: MutableStateFlow<String>
    private val selectedEndDateFlow: StateFlow<String>
    private val _selectedDateOption: MutableStateFlow<String>
    private val _isProcessing: MutableStateFlow<Boolean>
    private val _isRefreshing: MutableStateFlow<Boolean>
    private var dateOptionsFlow: MutableStateFlow<List<String>>
    private var textFieldSizeFlow: MutableStateFlow<TextFieldSize>
    private var _selectedPaymentType: MutableStateFlow<String>
    private val screenState: StateFlow<ScreenState>
    private val _favouriteList: MutableStateFlow<List<ManageFavouriteListItemResponse>>

    /**
     * A null value fails the non-null assertion with a NullPointerException, and the flow is left
     * unchanged.
     */
    fun updateRepetitionFlow(value: String?) = selectedRepetitionFlow.update { value!! }

    fun showSnackBar(msg: String) {
        work.space.superapp.presentation.widgets.showSnackBar(
            msg = msg,
            bgColor = BridavexTheme
        )
    }

    /**
     * The result is collected on a new Main-thread scope, not viewModelScope, so it is not
     * cancelled when this ViewModel is cleared.
     */
    private fun loadUserMsisdnList() {
        CoroutineScope(Dispatchers.Main).launch {
                _msisdnList.value =
                    dashboardUseCase.invoke().filter {
                        it.status == "0" && it.carrier == "bridavex"
                    }
            // The secondary number is matched ignoring case. If several entries match, the last
            // one's index wins. If none match, both indices keep their previous values.
            _msisdnList.value.forEachIndexed { i, it ->
                if (it.msisdn.equals(getSecondaryMsisdn(), true)) {
                    selectedUserIndex.value = i
                    _selectedIndex.value = i
                }
            }

        }
    }

    /**
     * The index must lie within the current list, or an IndexOutOfBoundsException is thrown.
     * isSelected is the item's current state, and the item is set to its opposite.
     */
    fun toggleUserSelected(index: Int, isSelected: Boolean) {
        // toMutableList copies only the list, not its items. The isSelected change therefore also
        // shows on the items still held by the current list value.
        val updatedList =_userList.value.toMutableList().apply {

            this[index].isSelected = !isSelected



        }
        // An empty list is emitted first so the updated list arrives as a new value
        _userList.value = emptyList()
        CoroutineScope(Dispatchers.Main).launch {
            _msisdnList.value = updatedList
        }
    }

    fun navigateBack() {
        navController.popBackStack()
    }

    fun updateIsSchedulePaymentListEmptyStatus(status: Boolean) {
        isScheduledPaymentListEmptyFlow.update { status
        }
    }

    /**
     * The getter builds a new list on every access, so titles use the translations current at that
     * moment.
     */
    val paymentOptions
        get() = listOf(
            SelectableOption(
                title = translations.getString("COMMON_SCREEN_lbl_credit_card"),
                imageIcon = R.drawable.creditcard_active,
                imageIconUnSelected = R.drawable.credit_card_inactive,
                value = "CreditCard"
            ),
            SelectableOption(
                title = translations.getString("COMMON_SCREEN_lbl_digital_wallet"),
                imageIconUnSelected = R.drawable.digital_wallet_inactive,
                value = "DigitalWallet"
            ),
            SelectableOption(
                title = translations.getString("COMMON_SCREEN_lbl_bank_account"),
                imageIcon = R.drawable.bank_account_active,
                imageIconUnSelected = R.drawable.bank_account_inactive,
                value = "BankAccount"
            )
        )

    /**
     * A fresh list is built per call, so repeated calls return equal but distinct instances.
     */
    fun getScheduleTypeList() = listOf(
        SelectableOption(
            title = translations.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_recharge"),
            imageIcon = R.drawable.payment_recharge,
            imageIconUnSelected = R.drawable.recharge_unselected,
            value = "recharge"
        ),
        SelectableOption(
            title = translations.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bundle"),
            imageIcon = R.drawable.bundle_selected,
            imageIconUnSelected = R.drawable.bundle,
            value = "bundle"
        ),
        SelectableOption(
            title = translations.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bill"),
            imageIcon = R.drawable.bill_selected,
            imageIconUnSelected = R.drawable.bill,
            value = "bill"
        )
    )

    fun navigateToPayments() {
       navController(
           HomeGraph.Payments.route.routeForNavigation,
           launchSingleTop = true,
           restoreState = true
       )
    }
    fun navigateToTopicScreen(){
        navController(HomeGraph.Topic.route.routeForNavigation,
            launchSingleTop = true,
            restoreState = true)
    }

    fun moveToSchedulePaymentsScreen() {
        navController(
            HomeGraph.SchedulePayments.route.routeForNavigation
        )
    }

    fun moveToCreateIxroRixAccountScreen() {
        navController(
            HomeGraph.CreateIxroRixAccount.route.routeForNavigation
        )
    }

    fun navigateToPaymentOptions() {
        navController(
            HomeGraph.PaymentOptions.route.routeForNavigation
        )
    }

    fun navigateToCarouselScreen() {
        navController(
            HomeGraph.Carousel.route.routeForNavigation
        )
    }

    fun navigateToRootGraph(){
        navController(
            HomeGraph.RootGraph.route.routeForNavigation,
            "root_graph",
            false
        )
    }

    /**
     * The picked value is stored as its decimal string, so 42 becomes "42". shouldUpdateStartDate
     * decides whether the start date or the end date receives it.
     */
    fun onDateSelected(value: Long) {
        if (shouldUpdateStartDate) updateStartDate(value.toString())
        else updateEndDate(value.toString())
    }

    /**
     * The whole entity is kept alongside the name flow. A null name is shown as an empty string
     * rather than left unset.
     */
    fun updateSelectedPackage(model: OfferInnerItemEntity) {
        ixsaVexItemEntity = model
        selectedPackageNameFlow.update { model.name ?: "" }
    }

    fun navigateToNotifications() {
        navController(
            HomeGraph.Notifications.route.routeForNavigation,
            launchSingleTop = true,
            restoreState = true,
            screenName = AppEventValues.ScreenViewedEvents.notifications_Screen
        )
    }

    /**
     * Collection runs on the IO dispatcher. onStart raises the loading flag before the first
     * upstream value arrives, and LoadingCollector drives the flag after that.
     */
    fun loadPaymentData() {
        CoroutineScope(Dispatchers.IO).launch {
            val digitalWalletSavedCard = paymentUseCase.digitalWalletSavedCard()
            digitalWalletSavedCard.onStart {
                isLoading(true, this@DashboardPaymentViewModel)
            }.collect(
                LoadingCollector(
                    loading = {
                        isLoading(it, this@DashboardPaymentViewModel)
                    },
                    onSuccess = {

                    },
                    onError = {

                    }
                )

            )
        }
    }
}
