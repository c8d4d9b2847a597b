package work.space.superapp.presentation.viewModels.dashbaord

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import shared.ItemModel
import shared.PaymentCardItem
import shared.SchedulePaymentsRequest
import shared.SummaryItem
import work.space.superapp.R
import work.space.superapp.data.common.utils.getSecondaryMsisdn
import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListItemResponse

class DashboardPaymentViewModel : ViewModel() {

    private var dialogState = MutableStateFlow(false)

    private val messageFlow = MutableStateFlow("")

    private val routeFlow = MutableStateFlow("")

    private val imageFlow = MutableStateFlow("")

    var optionList: List<String> = emptyList()

    private var selectedValue: String = ""

    private val _offerSubscribedList =
        MutableStateFlow<List<SummaryItem>>(emptyList())

    private var refreshFlow = MutableStateFlow(false)

    private val routeIndexFlow = MutableStateFlow(0)

    private val cnicFlow = MutableStateFlow<String>("")
    private val cnic: StateFlow<String> = cnicFlow.asStateFlow()

    /**
     * Starts as null, a value distinct from both true and false.
     */
    private val hasErrorFlow = MutableStateFlow<Boolean?>(null)  // Initially null
    private val hasError: StateFlow<Boolean?> = hasErrorFlow.asStateFlow()

    private val isLoadingFlow = MutableStateFlow<Boolean?>(false) // Initially false

    /**
     * A snapshot state list, so Compose recomposes on add or remove without reassigning the
     * property.
     */
    var itemList = mutableStateListOf<ItemModel>()

    private var callbackFlow = MutableStateFlow<List<String>>(emptyList())

    private val favouriteListFlow = MutableStateFlow<List<ManageFavouriteListItemResponse>?>(null)

    fun setMsisdnFavourite(msisdn: String) {

        // True only when the number is in the loaded favourites; a null or unloaded list always
        // gives false.
        val selectedMsisdn = favouriteListFlow.asStateFlow().value?.find { it.msisdn == msisdn }
        refreshFlow.update { selectedMsisdn != null }
    }

    // Cached favourites are shown directly; otherwise they are fetched from the network.
    suspend fun getFavouriteList() {
        // A null cache is treated like an empty one, so both fall through to the network fetch.
        val favourites = favouriteRepository.getCachedFavourites() ?: emptyList()
        if (favourites.isNotEmpty()) {
            loadFavourites(favourites)
            // Returning here skips the network call whenever at least one cached favourite exists.
            return
        }
        favouriteRepository.fetchFavourites().lunchNetwork(this)
    }

    private fun loadFavourites(favoriteAccounts: List<ManageFavouriteListItemResponse>?) {
        // Mapping is started on the main dispatcher; a null list is mapped as empty rather than
        // skipped.
        CoroutineScope(Dispatchers.Main).launch {
            favouriteRepository.mapFavourites(favoriteAccounts ?: emptyList()) { items ->
                favouriteItems.update { items }
            }
        }
    }

    // Sample details of a subscribed offer.
    private fun loadOfferSubscribedList() {
        _offerSubscribedList.value = listOf(
            SummaryItem("Transaction ID", "TRXID376947689"),
            SummaryItem("Bundle Name", "Weekly Best Offer"),
            SummaryItem("Number", "030000000000"),
            SummaryItem("Payment Mode", "*** *** **** 7298", R.drawable.visa_blue_yellow_logo),
            SummaryItem("Date", "June 10, 2023")
        )
    }

    // Sample digital wallet cards.
    fun getMyPaymentDigitalWalletList(): List<PaymentCardItem> {
        // The third card sets no type or status, so it takes the PaymentCardItem defaults.
        return listOf(
            PaymentCardItem(
                logo = R.drawable.jazzcash_logo,
                cardHolderName = "Jane Doe",
                expiryDate = "08/25",
                status = "1"
            ),
            PaymentCardItem(
                logo = R.drawable.easypaisa_logo_for_card,
                type = 2,
                cardHolderName = "Jane Doe",
                expiryDate = "08/25",
                status = "0"
            ),
            PaymentCardItem(
                logo = R.drawable.jazzcash_logo,
                cardHolderName = "Jane Doe",
                expiryDate = "08/25"
            ),
            PaymentCardItem(
                logo = R.drawable.easypaisa_logo_for_card,
                type = 2,
                cardHolderName = "Jane Doe",
                expiryDate = "08/25",
                status = "0"
            )
        )
    }

    // Sample bank cards.
    fun getMyPaymentBankList(): List<PaymentCardItem> {
        return listOf(
            PaymentCardItem(
                logo = R.drawable.hbl_logo,
                cardHolderName = "Jane Doe",
                expiryDate = "08/25",
                status = "1"
            ),
            PaymentCardItem(
                logo = R.drawable.bank_alfalah_color_logo,
                type = 2,
                cardHolderName = "Jane Doe",
                expiryDate = "08/25",
                status = "0"
            ),
            PaymentCardItem(
                logo = R.drawable.hbl_logo,
                cardHolderName = "Jane Doe",
                expiryDate = "08/25"
            ),
            PaymentCardItem(
                logo = R.drawable.bank_alfalah_color_logo,
                type = 2,
                cardHolderName = "Jane Doe",
                expiryDate = "08/25",
                status = "0"
            )
        )
    }

    fun getSchedulePaymentsList() {
        // The secondary number is read inside the IO coroutine, at the moment the request is
        // built.
        CoroutineScope(Dispatchers.IO).launch {
            schedulePaymentsUseCase(SchedulePaymentsRequest(getSecondaryMsisdn()))
                .lunchNetwork(this@DashboardPaymentViewModel)
        }
    }

    fun updateDialogState(show: Boolean = false) {
        // Calling with no argument hides the dialog.
        dialogState.update { show }
    }

    fun updateMessageFlow(message: String? = "") {
        // A null argument throws NullPointerException; callers must pass text or rely on the empty
        // default.
        messageFlow.update { message!! }
    }

    fun updateRouteFlow(route: String? = "") {
        // Same rule as the message: null throws, and omitting the argument clears the route to "".
        routeFlow.update { route!! }
    }
}
