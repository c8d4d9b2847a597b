package work.space.superapp.presentation.viewModels.dashbaord.payments

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import models.WalletInfo
import org.koin.java.KoinJavaComponent.inject
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.widgets.navigation.common.daysBetweenDates

/**
 * Every flow is lateinit; reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class SchedulePaymentViewModel : ViewModel() {

    private lateinit var selectedDate: MutableStateFlow<String>
    lateinit var memo: MutableStateFlow<String>

    private lateinit var isCreationError: MutableStateFlow<Boolean>
    private lateinit var dateRangeError: MutableStateFlow<String>
    private lateinit var dateInvalid: MutableStateFlow<Boolean>

    private lateinit var dateErrorMessage: MutableStateFlow<String>
    private lateinit var memoError: MutableStateFlow<Boolean>
    private lateinit var descriptionError: MutableStateFlow<Boolean>
    private lateinit var descriptionErrorMessage: MutableStateFlow<String>
    private lateinit var walletMsisdn: MutableStateFlow<String>

    private lateinit var wallet: MutableStateFlow<WalletInfo?>
    private lateinit var reference: MutableStateFlow<String>
    private lateinit var frequency: MutableStateFlow<String>
    private lateinit var pendingText: MutableStateFlow<String>

    private lateinit var transactionType: StateFlow<String>
    private lateinit var amount: MutableStateFlow<String>

    private lateinit var startDate: MutableStateFlow<String>
    private lateinit var maxAmount: StateFlow<String>

    private lateinit var walletPlaceholder: MutableStateFlow<String>
    private lateinit var note: MutableStateFlow<String>
    private lateinit var accountText: MutableStateFlow<String>


    fun setReference(ref: String) {
        reference.value = ref
    }

    fun setFrequency(frequency1: String? = "", forRecharge: Boolean =true) {
        frequency.value = frequency1 ?: ""
        // Passing forRecharge = false skips the range check, for callers that only want the
        // frequency stored.
        if (transactionType.value == "recharge" && forRecharge){
            validateDateRange()
        }
        // A null or empty frequency flags memoError.
        if ((frequency1 ?: "").isEmpty()) {
            memoError.value = true
        } else {
            memoError.value = false
        }

    }

    fun setWallet(ww: WalletInfo?) {
        // A null wallet shows a single space in walletMsisdn, but the emptiness check below reads
        // the wallet itself, so it still raises the not-empty error.
        walletMsisdn.value = ww?.msisdnWallet() ?: " "
        wallet.value = ww
        if ((wallet.value?.msisdnWallet() ?: "").isEmpty()) {
            descriptionError.value = true
            descriptionErrorMessage.value = translations().getString("COMMON_SCREEN_lbl_field_not_empty")
        } else {
            descriptionError.value = false
            descriptionErrorMessage.value = ""

        }
    }


    private fun setStartDate(startD: String) {
        startDate.value = startD

        // This range check runs first, so a within-limit amount below then resets dateInvalid and
        // dateErrorMessage whatever the range result was.
        if (transactionType.value == "recharge") {
            validateDateRange()
        }
        // An empty start date only sets dateInvalid; an empty amount leaves every date flag as it
        // was.
        if (startD.isEmpty()) {
            dateInvalid.value = true
        } else if (amount.value.isNotEmpty()) {
                // toLong throws NumberFormatException unless both amount and maxAmount hold whole
                // numbers; an amount equal to the maximum still passes.
                if (amount.value.toLong() <= maxAmount.value.toLong()) {
                    isCreationError.value = false
                    dateRangeError.value = ""
                    dateInvalid.value = false
                    dateErrorMessage.value = ""
                }else{
                    dateInvalid.value = true
                }
        }

    }

    // The range must span at least one period of the selected frequency.
    private fun validateDateRange() {
        val totalDays = daysBetweenDates(
            amount.value,
            startDate.value
        )


        // Checks run daily, weekly, then monthly, so the first match wins. Minimums are 1, 7 and
        // 30 days. Only a value containing ",monthly" gets the 30-day rule; anything else leaves
        // the date flags untouched.
        if (frequency.value.lowercase().contains("daily", true)) {
            if (totalDays < 1) {
                dateInvalid.value = true
                dateErrorMessage.value = translations().getString("COMMON_SCREEN_lbl_select_valid_date")
            } else {
                dateInvalid.value = false
                dateErrorMessage.value = ""
            }
        } else if (frequency.value.lowercase().contains("weekly", true)) {
            if (totalDays < 7) {
                dateInvalid.value = true
                dateErrorMessage.value = translations().getString("COMMON_SCREEN_lbl_select_valid_date")
            } else {
                dateInvalid.value = false
                dateErrorMessage.value = ""
            }
        } else if (frequency.value.lowercase().contains(",monthly", true)) {
            if (totalDays < 30) {
                dateInvalid.value = true
                dateErrorMessage.value = translations().getString("COMMON_SCREEN_lbl_select_valid_date")
            } else {
                dateInvalid.value = false
                dateErrorMessage.value = ""
            }
        }

    }

    /**
     * Monthly and unmatched frequencies share the same generic text.
     */
    internal fun repeatText(): String {
        val transactionsScreenRepeat1: Translations by inject(
            clazz = Translations::class.java
        )
        return if (frequency.value.lowercase().contains("daily", true)) {
            transactionsScreenRepeat1.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_Recharge_transaction_will_repeat_daily")
        } else if (frequency.value.lowercase().contains("weekly", true)) {
            transactionsScreenRepeat1.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_Recharge_transaction_will_repeat_weekly")
        } else if (frequency.value.lowercase().contains(",monthly", true)) {
            transactionsScreenRepeat1.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_transaction_will_be_repeated")
        } else {
            transactionsScreenRepeat1.getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_transaction_will_be_repeated")
        }
    }

}
