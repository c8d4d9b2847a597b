package work.space.superapp.presentation.viewModels.dashbaord.payments

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.koin.java.KoinJavaComponent.inject
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity
import work.space.superapp.presentation.common.Tools
import work.space.superapp.presentation.viewModels.dashbaord.DashboardPaymentViewModel

class SchedulePaymentViewModel : ViewModel() {

    private val bundleErrorMessage = MutableStateFlow("")
    private val isBundleInvalid = MutableStateFlow(false)
    private var textState = MutableStateFlow("")
    private var amount = MutableStateFlow("")
    private var fromDate = MutableStateFlow("")
    private var toDate: StateFlow<String> = MutableStateFlow("")
    private val isAmountInvalid = MutableStateFlow(false)
    private val amountErrorMessage = MutableStateFlow("")
    private val dateRangeErrorMessage = MutableStateFlow("")
    private val isNumberInvalid = MutableStateFlow(false)
    private val numberErrorMessage = MutableStateFlow("")
    private val amountInput = MutableStateFlow("")
    private val numberInput = MutableStateFlow("")
    private val dateRangeError = MutableStateFlow(false)
    private val isToDateInvalid = MutableStateFlow(false)
    private val toDateErrorMessage = MutableStateFlow("")

    /**
     * Resolved lazily from Koin's global container on first access, not when this view model is
     * created.
     */
    private val dashboardPaymentViewModel by inject<DashboardPaymentViewModel>(
        DashboardPaymentViewModel::class.java
    )
    private val offerNameFlow = MutableStateFlow("")
    private val reference = MutableStateFlow("")
    private val referenceErrorMessage = MutableStateFlow("")
    private val isSubmitting = MutableStateFlow(false)
    private var selectedOfferItem = MutableStateFlow<OfferInnerItemEntity?>(null)
    private var ixsaVexItemEntity: OfferInnerItemEntity? = null

    fun validateReference(enteredValue: String) {
        reference.update { enteredValue }
        when {
            enteredValue.isEmpty() -> {
                isSubmitting.update { true }
                referenceErrorMessage.update { getTranslations().getString("COMMON_SCREEN_lbl_field_not_empty") }
            }

            // Same six-character limit as validateNumber, but here a failure sets isSubmitting to
            // true, so that flag is true while the reference is rejected.
            reference.value.length > 6 -> {
                isSubmitting.update { true }
                referenceErrorMessage.update { getTranslations().getString("COMMON_SCREEN_lbl_amount_limit_exceed") }
            }

            else -> {
                isSubmitting.update { false }
                referenceErrorMessage.update { "" }
            }
        }
    }

    fun validateAmount(enteredValue: String) {
        amountInput.update { enteredValue }
        when {
            // Empty input is checked first so it gets the "not empty" message instead of the
            // invalid-number message.
            enteredValue.isEmpty() -> {
                isAmountInvalid.update { true }
                amountErrorMessage.update { getTranslations().getString("COMMON_SCREEN_lbl_field_not_empty") }
            }

            !Tools.isEnteredNumberValid(enteredValue) -> {
                isAmountInvalid.update { true }
                amountErrorMessage.update { getTranslations().getString("COMMON_SCREEN_lbl_enter_valid_number") }
            }

            else -> {
                isAmountInvalid.update { false }
                amountErrorMessage.update { "" }
            }
        }
    }

    fun validateNumber(enteredValue: String) {
        numberInput.update { enteredValue }
        when {
            enteredValue.isEmpty() -> {
                isNumberInvalid.update { true }
                numberErrorMessage.update { getTranslations().getString("COMMON_SCREEN_lbl_field_not_empty") }
            }

            // Length is counted in characters, so "1234567" fails while "123456" passes; the check
            // reads the value stored just above.
            numberInput.value.length > 6 -> {
                isNumberInvalid.update { true }
                numberErrorMessage.update {
                    // Every underscore in the translated template is replaced by the trimmed
                    // max-amount label.
                    getTranslations().getString("COMMON_SCREEN_maximum_amount_for_recharge")
                        .replace("_",getTranslations().getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount").trim())
                }
            }

            else -> {
                isNumberInvalid.update { false }
                numberErrorMessage.update { "" }
            }
        }
    }

    operator fun invoke(selectedOffer: OfferInnerItemEntity?) {
        selectedOfferItem.update { selectedOffer }
        // A null selection clears selectedOfferItem but keeps the last non-null offer in
        // ixsaVexItemEntity.
        if (selectedOffer != null)
            ixsaVexItemEntity = selectedOffer

        // A null offer and an offer with an empty name both count as no bundle selected; a
        // whitespace-only name is accepted.
        val name = selectedOffer?.name ?: ""
        when {
            name.isEmpty() -> {
                isBundleInvalid.update { true }
                bundleErrorMessage.update { getTranslations().getString("COMMON_SCREEN_lbl_select_bundle") }
            }

            else -> {
                isBundleInvalid.update { false }
                bundleErrorMessage.update { "" }
            }
        }
    }

    // Once a from-date is set, flags the entered value when it is greater than the to-date value.
    private fun validateDateRange(enteredValue: String) {
        // The entered value is stored in amount, not in fromDate or toDate.
        amount.update { enteredValue }
        when {
            enteredValue.isEmpty() -> {
                dateRangeError.update { true }
            }

            else -> {
                dateRangeError.update { false }
                // Both the entered value and toDate must parse as Long here; any non-numeric text
                // makes toLong throw NumberFormatException.
                if (fromDate.value.isNotEmpty()) {
                    when {
                        amount.value.toLong() > toDate.value.toLong() ->
                            isToDateInvalid.update { true }

                        else -> {
                            dateRangeError.update { false }
                            dateRangeErrorMessage.update { "" }

                            isToDateInvalid.update { false }
                            toDateErrorMessage.update { "" }
                        }
                    }
                }
            }
        }
    }

}
