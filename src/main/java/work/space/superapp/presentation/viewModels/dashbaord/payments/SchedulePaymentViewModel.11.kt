package work.space.superapp.presentation.viewModels.dashbaord.payments

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import shared.PaymentRepository
import shared.SavedWallet
import shared.ScheduleDetails
import shared.ScheduleRequest
import work.space.superapp.config.common.logE
import work.space.superapp.config.common.runSafely
import work.space.superapp.presentation.widgets.navigation.common.formatDate
import work.space.superapp.presentation.widgets.navigation.common.formatDayFromMillis

/**
 * Keeps the schedule edit form as separate flows, filled from scheduleDetails and read back when
 * the schedule is submitted.
 */
class SchedulePaymentViewModel : ViewModel() {
    private var resultCallback: ((Boolean) -> Unit)? = null
    private var scheduleDetails: ScheduleDetails? = null
    private var optionList = MutableStateFlow<List<String>>(emptyList())
    private val walletMsisdnFlow = MutableStateFlow("")
    private val savedWalletFlow = MutableStateFlow<SavedWallet?>(null)
    private var selectedValue = MutableStateFlow("")
    private var amount = MutableStateFlow("")
    private var expiryDateFlow = MutableStateFlow("")
    private val paymentRepository: PaymentRepository by lazy { PaymentRepository() }
    private val scheduleName = MutableStateFlow("")
    private val loading = MutableStateFlow(false)
    private val referenceFlow = MutableStateFlow("")
    private val amountDisplay = MutableStateFlow("")
    private val rechargeAmount: StateFlow<String> = MutableStateFlow("")
    private val isSubmitting = MutableStateFlow(false)
    private val paymentType = MutableStateFlow("")
    val currency: StateFlow<String> = MutableStateFlow("")

    // Clears the transient form state and refills the fields from the loaded schedule.
    fun resetAndLoadForm() {
        // Clears the loading, submitting and reference state so none of it carries over into the
        // reloaded form.
        loading.value = false
        referenceFlow.value = ""
        isSubmitting.value = false
        paymentType.value = ""

        // When no schedule is loaded, every field falls back to an empty string.
        amountDisplay.value = scheduleDetails?.amount ?: ""
        scheduleName.value = scheduleDetails?.scheduleName ?: ""
        walletMsisdnFlow.value = scheduleDetails?.walletMsisdn ?: ""

        // Slashes become dashes before formatDate; a missing date passes an empty string.
        val scheduledDate = scheduleDetails?.scheduledOn?.replace("/", "-") ?: ""
        amount.value =  formatDate(scheduledDate).toString()

        logE(scheduleDetails?.schedularExpiryDate.toString(), "As3AE")

        val expiryDate = scheduleDetails?.schedularExpiryDate?.replace("/", "-") ?: ""
        // The expiry date gets the same slash-to-dash conversion as the scheduled date.
        expiryDateFlow.value = formatDate(expiryDate).toString()
    }

    // Sends the edited schedule to the repository and collects the resulting flow.
    fun submitSchedule(details: ScheduleDetails) {
        runSafely {
            // Null fields of details are sent as empty strings.
            paymentRepository.createSchedule(
                ScheduleRequest(
                    details.schedularId ?: "",
                    "1",
                    formatDayFromMillis(
                        timestampFlow.value.toLong()
                    ),
                    details.scheduledFor ?: "",
                    resolvePaymentNote(details),
                    resolveProductCode(details),
                    details.walletId ?: "",
                    currency.value,
                    formatDayFromMillis(expiryDate.value.toLong()),
                    resolveBillType(details),
                    resolveTimeSlot(details)
                )
            ).onStart {
            }.collect {

            }
        }
    }

    /**
     * The product name picks the source; product names not listed give an empty string.
     */
    private fun resolveWalletMsisdn(details: ScheduleDetails): String {
        return when (details.product) {
            "Recharge", "balance" -> details.walletMsisdn ?: ""
            "Bundle Subscription", "bundle" -> walletMsisdnFlow.value
            "Postpaid Bill", "postpaid_bill", "evo_bill", "ptcl_bill" -> details.walletMsisdn ?: ""
            else -> ""
        }

    }

    /**
     * For bundles, the wallet picked in the form wins over the one stored on details.
     */
    private fun resolveSavedWalletId(details: ScheduleDetails): String {
        return when (details.product) {
            "Recharge", "balance" -> details.savedWalletId ?: ""
            "Bundle Subscription", "bundle" -> savedWalletFlow.value?.savedWalletId ?: details.savedWalletId ?: ""
            "Postpaid Bill", "postpaid_bill", "evo_bill", "ptcl_bill" -> details.savedWalletId ?: ""
            else -> ""
        }
    }

    /**
     * Recharge takes the frequency picked in the form; the other products keep the stored
     * frequency.
     */
    private fun resolveFrequency(details: ScheduleDetails): String {
        return when (details.product) {
            "Bundle Subscription", "bundle" -> details.frequency ?: ""
            "Recharge", "balance" -> selectedFrequency().toString()
            "Postpaid Bill", "postpaid_bill", "evo_bill", "ptcl_bill" -> details.frequency ?: ""
            else -> ""
        }
    }

    /**
     * Recharge takes rechargeAmount; bundles and bills keep the stored amount.
     */
    private fun resolveAmount(details: ScheduleDetails): String {
        return when (details.product) {
            "Bundle Subscription", "bundle" -> details.amount ?: ""
            "Recharge", "balance" -> rechargeAmount.value
            "Postpaid Bill", "postpaid_bill", "evo_bill", "ptcl_bill" -> details.amount ?: ""
            else -> ""
        }
    }
}
