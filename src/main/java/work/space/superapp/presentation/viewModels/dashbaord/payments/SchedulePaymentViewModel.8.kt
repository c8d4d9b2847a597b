package work.space.superapp.presentation.viewModels.dashbaord.payments

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// State flows used by the schedule payment form and the validation routine that checks the
// amount, limit, recipient, recharge number and description.
class SchedulePaymentViewModel : ViewModel() {

    private lateinit var booleanCallback: (Boolean) -> Unit

    private var _textInput = MutableStateFlow<String>("")

    private var _amount = MutableStateFlow<String>("")

    private var _maxAmount: StateFlow<String> = MutableStateFlow<String>("")

    private val _scheduleType: StateFlow<String> = MutableStateFlow<String>("")

    private var _recipient = MutableStateFlow<String>("")

    private val _amountError = MutableStateFlow<Boolean>(false)
    private val _amountErrorText = MutableStateFlow<String>("")

    private val _limitError = MutableStateFlow<Boolean>(false)
    private val _limitErrorText = MutableStateFlow<String>("")

    private val _recipientError = MutableStateFlow<Boolean>(false)

    private val _rechargeNumber = MutableStateFlow<String>("")

    private val _billReference = MutableStateFlow<String>("")

    private val _descriptionError = MutableStateFlow<Boolean>(false)

    private val _descriptionErrorText = MutableStateFlow<String>("")

    private val _description = MutableStateFlow<String>("")


    /*
     * -----------------------------------
     * VALIDATION
     * -----------------------------------
     */
    fun validateSchedule(): Boolean {

        // An empty amount becomes "0" so toLong() does not throw on it and the zero-amount branch
        // reports it instead.
        val amountValue =
            if (_amount.value.isEmpty()) "0" else _amount.value
        // An empty limit counts as 0, so any positive amount fails the limit check. For example,
        // amount "500" with no limit gives 500 > 0.
        val maxAmountAllowed =
            if (_maxAmount.value.isNotEmpty())_maxAmount.value
            else "0"
        var isValid = true

        // Only the return value reflects a missing bill reference; no error state is set for it.
        if ((_scheduleType.value == "recharge" ||
                    _scheduleType.value == "bill") &&
            _billReference.value.isEmpty()
        ) {
            isValid = false
        }

        when {
            amountValue.toLong() == 0L -> {
                _amountError.value = true
                isValid = false
            }

            amountValue.toLong() > maxAmountAllowed.toLong() -> {
                _amountError.value = false
                _limitError.value = true
                isValid = false
            }

            else -> {
                _amountError.value = false
                _amountErrorText.value = ""
                _limitError.value = false
                _limitErrorText.value = ""
            }
        }

        // An empty recipient is reported through the limit error state
        if (_recipient.value.isEmpty()) {
            _limitError.value = true
            isValid = false
        } else {
            _limitError.value = false
            _limitErrorText.value = ""
        }

        // For other schedule types _recipientError keeps whatever value it already had.
        if (_scheduleType.value == "recharge") {
            if (_rechargeNumber.value.isEmpty()) {
                _recipientError.value = true
                isValid = false
            } else {
                _recipientError.value = false
            }
        }

        // This check runs last, so every earlier error state is already updated before the early
        // return of false.
        if (_description.value.trim().isEmpty()) {
            _descriptionError.value = true
            _descriptionErrorText.value =
                getTranslations().getString("COMMON_SCREEN_lbl_field_not_empty")
            return false
        } else {
            _descriptionError.value = false
            _descriptionErrorText.value = ""
        }

        return isValid
    }

}
