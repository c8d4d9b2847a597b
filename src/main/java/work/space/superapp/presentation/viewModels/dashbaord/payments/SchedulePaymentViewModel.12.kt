package work.space.superapp.presentation.viewModels.dashbaord.payments

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import o.PaymentRepository
import o.ScheduleRequest
import o.ScheduledPaymentDetails
import o.ScheduledPaymentLookup
import o.SelectedCard
import work.space.superapp.config.common.launch

/**
 * Holds the schedule-payment form state and sends wallet-status and create-schedule requests
 * through the payment repository.
 */
class SchedulePaymentViewModel : ViewModel() {

    private var _scheduleOptions = MutableStateFlow<List<String>>(emptyList())
    private val _reference = MutableStateFlow("")
    private val _walletMsisdn = MutableStateFlow("")
    private val _scheduleId = MutableStateFlow("")
    private val _scheduledOn = MutableStateFlow("")
    private val _selectedCard = MutableStateFlow<SelectedCard?>(null)
    private val _frequency = MutableStateFlow("Daily")
    private var amount = MutableStateFlow("")
    private var _scheduledPaymentState = MutableStateFlow<ScheduledPaymentDetails?>(null)
    private val _isSubmitting = MutableStateFlow(false)
    private val _isBusy = MutableStateFlow(false)
    private val _message = MutableStateFlow("")
    private lateinit var walletId: StateFlow<String>
    /**
     * Must be assigned before resetForm runs, since reading an unassigned lateinit property
     * throws.
     */
    private lateinit var startDate: MutableStateFlow<String>
    private var _onScheduleUpdated: ((Boolean) -> Unit)? = null
    private var _onCardsAvailable: ((Boolean) -> Unit)? = null
    private var _onNoSavedCards: ((Boolean) -> Unit)? = null

    fun loadWalletDetails(item: ScheduledPaymentDetails?) {
        var isError: Boolean = false
        var errorMessage: String = ""

        launch({
            // A null item still sends a lookup, with every field as an empty string.
            paymentRepository().fetchWalletStatus(
                ScheduledPaymentLookup(
                    schedularId = item?.schedularId ?: "",
                    walletId = item?.walletId ?: "",
                    walletMsisdn = item?.walletMsisdn ?: ""
                )
            ).onStart {
            }.collect {
            }
        })
    }

    fun submitSchedule(item: ScheduledPaymentDetails?) {
        var isError: Boolean = false
        var errorMessage: String = ""

        launch({
            // Each missing field is sent as an empty string rather than left out of the request.
            paymentRepository().createSchedule(
                ScheduleRequest(
                    schedularId = item?.schedularId ?: "",
                    status = item?.status ?: "",
                    schedularExpiryDate = item?.schedularExpiryDate ?: "",
                    scheduledFor = item?.scheduledFor ?: "",
                    amount = item?.amount ?: "",
                    walletMsisdn = item?.walletMsisdn ?: "",
                    walletId = item?.walletId ?: "",
                    scheduleName = item?.scheduleName ?: "",
                    scheduledOn = item?.scheduledOn ?: "",
                    frequency = item?.frequency ?: "",
                    savedCardId = item?.savedCardId ?: ""
                )
            ).onStart {
            }.collect {
            }
        })
    }

    fun updateScheduledPayment(item: ScheduledPaymentDetails?) {
        // State is set before the callback fires, so the listener reads the new value.
        _scheduledPaymentState.update { item }
        _onScheduleUpdated?.invoke(true)
    }

    fun checkSavedCards() {
        // Reads the card list once; cards added afterwards do not trigger this check again.
        if (getSavedCardData().savedCreditCardsList.value.isEmpty()) {
            _onNoSavedCards?.invoke(true)
        } else {
            openSavedCards()
        }
    }

    private fun resetForm() {
        amount.update { "" }
        startDate.update { "" }
        _scheduledOn.update { "" }
        // Matches the initial frequency, so a reset form looks like a new one.
        _frequency.update { "Daily" }
        _selectedCard.update { null }
    }

}
