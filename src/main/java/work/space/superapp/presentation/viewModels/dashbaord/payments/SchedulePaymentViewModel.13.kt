package work.space.superapp.presentation.viewModels.dashbaord.payments

import androidx.lifecycle.ViewModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import enums.PaymentTypes
import org.koin.java.KoinJavaComponent
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.data.common.utils.getSecondaryMsisdn
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity
import work.space.superapp.domain.usecases.payment.PaymentUseCase
import work.space.superapp.presentation.common.Tools

/**
 * Most lateinit flows and strings here must be assigned before use; reading one earlier throws
 * UninitializedPropertyAccessException.
 */
class SchedulePaymentViewModel : ViewModel() {

    private val paymentUseCase: PaymentUseCase by KoinJavaComponent.inject(PaymentUseCase::class.java)
    private val translations: Lazy<Translations> = KoinJavaComponent.inject(Translations::class.java)
    private val isEnabled = MutableStateFlow(true)

    /**
     * Clears the entered values and picks a new subscriber number. The number from the drag
     * observer wins, and getSecondaryMsisdn() is used when it is null or empty.
     */
    private fun resetForSubscriber() {
        subscriberFlow.value = ""
        balanceFlow.value = ""
        amountFlow.value = ""

        val dragObserver = paymentUseCase.getDragObserver()
        val newMsisdn = dragObserver?.msisdn.orEmpty()
        setSubscriberMsisdn(newMsisdn.ifEmpty { getSecondaryMsisdn() })

        // Clearing the observer means the same dragged number is applied only once.
        paymentUseCase.setDragObserver(null)
    }

    private lateinit var subscriberFlow: MutableStateFlow<String>
    private lateinit var isProcessing: MutableStateFlow<Boolean>
    private lateinit var amountFlow: MutableStateFlow<String>
    private lateinit var balanceFlow: MutableStateFlow<String>
    lateinit var loadFlow: MutableStateFlow<String>
    private lateinit var referenceFlow: MutableStateFlow<String>

    private lateinit var startTimeMillis: MutableStateFlow<Long>
    private lateinit var scheduledTimeMillis: MutableStateFlow<Long>
    /**
     * All date texts are parsed as epoch milliseconds, so a non-numeric, non-empty text throws
     * NumberFormatException.
     */
    fun updateScheduledTime() {
        // Get current time and subtract one day
        val now = Calendar.getInstance().apply {
            timeInMillis -= 24 * 60 * 60 * 1000 // subtract 1 day in milliseconds
        }
        val startText = startDateFlow.value
        val endText = endDateFlow.value
        // Reset first, so startTimeMillis stays 0 unless a custom end date sets it below.
        startTimeMillis.value = 0
        scheduledTimeMillis.value = when {
            // Custom date selected
            useCustomDate -> if(endText.isEmpty()) now.timeInMillis else  {
                // With a custom date, the scheduled time is always the shifted now. The end text
                // becomes the start only when it is not earlier than that, e.g. end 1,000 ms after
                // now gives a start of now + 1,000.
                if(endText.toLong() >= now.timeInMillis)startTimeMillis.value =endText.toLong()
               now.timeInMillis
            }

            // Specific endText and startText -> use startText
            endText.isNotEmpty() && startText.isNotEmpty() -> {startText.toLong()
            }
            // With no start the shifted now is used; otherwise a start earlier than it is raised
            // to it.
            startText.isEmpty() -> {
                now.timeInMillis
            }
            else -> if (startText.toLong() < now.timeInMillis)  now.timeInMillis else startText.toLong()

        }
    }
     fun setEnabled(enabled:Boolean){
        isEnabled.value = enabled
    }

    private lateinit var categoryFlow: MutableStateFlow<String>
    private lateinit var typeFlow: StateFlow<String>

    private var selectedOffer = MutableStateFlow<OfferInnerItemEntity?>(null)
    private lateinit var startDateFlow: StateFlow<String>
    private lateinit var endDateFlow: MutableStateFlow<String>

    private lateinit var paymentMethod: String
    private lateinit var endDate: String
    private var useCustomDate = false
    private var categories = MutableStateFlow<List<String>>(emptyList())

    private lateinit var customerFlow: MutableStateFlow<String>
    private lateinit var isSubmitting: MutableStateFlow<Boolean>


    fun refreshFavorites() {
        getFavoritesViewModel().refreshFavorites()
    }

    fun prefillMsisdn() {
        val scheduled = getPaymentDataHolder().getSchedulePaymentData()
        val msisdn = scheduled?.msisdn
        if (!msisdn.isNullOrEmpty()) {
            setSubscriberMsisdn(msisdn)
        }
    }

    fun loadCategories() {
        categories.value = getDashboardViewModel().schedulePaymentsCategoriesList.value
        // When the list is empty, the current category is left unchanged.
        if (categories.value.isNotEmpty()) categoryFlow.value = categories.value[0]
    }

    fun getSavedCards() {
        // The saved cards list is collected on the IO dispatcher; loading is reported on start and
        // again with each emitted result.
        CoroutineScope(Dispatchers.IO).launch {
            paymentUseCase.getSavedCardsList()
                .onStart { lunchNetworkDefault(loading = true) }
                .collect {
                    lunchNetworkDefault(loading = true, result = it, model = this@SchedulePaymentViewModel)
                }
        }
    }

    /* ---------------- Mapping: paymentMethodType (code) ---------------- */

    private fun resolvePaymentCode(): String {
        // "Charji" and "Bridavex" are matched ignoring case, but "bundle" and "bill" must match
        // exactly.
        val isCharjiRecharge = endDate.equals("Charji", true)
        return when {
            typeFlow.value == "bundle" -> "2"
            typeFlow.value == "bill" -> {
                // Bills give "2" for Bridavex and "3" otherwise; prepaid recharges give "3" for
                // Charji and "4" otherwise; anything else gives "0".
                if (endDate.equals("Bridavex", true)) "2" else "3"
            }
            !isCharjiRecharge && paymentMethod.equals(PaymentTypes.PREPAID.value, true) -> "4"
            isCharjiRecharge && paymentMethod.equals(PaymentTypes.PREPAID.value, true) -> "3"
            else -> "0"
        }
    }

    /* ---------------- Mapping: transactionType ---------------- */

    private fun resolveCommand(): String {
        val isCharjiRecharge = endDate.equals("Charji", true)
        return when {
            typeFlow.value == "bundle" -> "SuperCard"
            typeFlow.value == "bill" -> resolveBillType()
            else -> "PrepaidBalanceRecharge"
        }
    }

    private fun resolveBillType(): String {
        // Both Charji and Bridavex map to "PostPaidBillPayment"; every other operator maps to
        // "PTCLBILLPAYMENT".
        val isCharjiRecharge = endDate.equals("Charji", true) || endDate.equals("Bridavex", true)
        return when {

            !isCharjiRecharge  -> "PTCLBILLPAYMENT"
            else ->  "PostPaidBillPayment"
        }
    }

    /* ---------------- Mapping: displayName ---------------- */

    private fun resolveDisplayName(): String {
        return when {
            typeFlow.value == "bundle" -> selectedOffer.value?.name ?: ""
            typeFlow.value == "bill"   -> resolveBillPaymentType()
            else                    -> resolveBalanceType()
        }
    }

    /* ---------------- Mapping: englishName ---------------- */

    private fun resolveEnglishName(): String {
        return when {
            typeFlow.value == "bundle" -> selectedOffer.value?.attributes?.ecare_name_en ?: ""
            typeFlow.value == "bill" -> {
                ""
            }
            else -> ""
        }
    }

    /* ---------------- Mapping: urduName ---------------- */

    private fun resolveUrduName(): String {
        return when {
            typeFlow.value == "bundle" -> selectedOffer.value?.attributes?.ecare_name_ur ?: ""
            typeFlow.value == "bill" -> {
                ""
            }
            else -> ""
        }
    }

    /* ---------------- Mapping: vasID ---------------- */

    private fun resolveVasId(): String {
        return when {
            typeFlow.value == "bundle" -> selectedOffer.value?.attributes?.vas_id ?: ""
            typeFlow.value == "bill" -> {
                ""
            }
            else -> ""
        }
    }
    /* ---------------- Mapping: recharge/bill type ---------------- */

    private fun resolveBalanceType(): String {
        val isCharjiRecharge = endDate.equals("Charji", true)
        return when {
            !isCharjiRecharge && paymentMethod.equals(PaymentTypes.PREPAID.value, true) -> "balance"
            isCharjiRecharge && paymentMethod.equals(PaymentTypes.PREPAID.value, true) -> "evo_balance"
            else -> "balance"
        }
    }

    private fun resolveBillPaymentType(): String {
        // paymentMethod is lowercased but PREPAID.value is compared as is.
        val isPrepaid = paymentMethod.lowercase() == PaymentTypes.PREPAID.value
        val isCharjiRecharge = endDate.equals("Charji", true)

        return when {
            isCharjiRecharge && isPrepaid -> "evo_balance"
            // Bridavex is not checked here, so it falls to "ptcl_bill".
            isCharjiRecharge -> "evo_bill"
            else -> "ptcl_bill"
        }
    }

    /* ---------------- Mapping: amount ---------------- */

    fun getAmount(): String {
        return when {
            // Falls back to an empty string when no offer is selected.
            typeFlow.value == "bundle" -> selectedOffer.value?.let { Tools.getFinalBalancePrice(it) } ?: ""
            typeFlow.value == "bill" -> getRoundedAmount()
            else -> balanceFlow.value
        }
    }

    fun getRoundedAmount(): String {
        // Math.round rounds half up, e.g. "1499.5" gives "1500". An empty or non-numeric balance
        // throws NumberFormatException.
        val value =  balanceFlow.value.toDouble()
        return Math.round(value).toString()
    }

    /* ---------------- Mapping: load ---------------- */

    private fun resolveLoadPrice(): String {
        return when {
            typeFlow.value == "bundle" -> selectedOffer.value?.let { Tools.getFinalLoadPrice(it) } ?: ""
            typeFlow.value == "bill" -> getFormattedLoad()
            else -> balanceFlow.value
        }
    }

    fun getFormattedLoad(): String {
        val value =  loadFlow.value.toDouble()
        // Always yields a decimal form, e.g. "250" gives "250.0".
        return value.toString()
    }

    /* ---------------- Mapping: labelType (for bill) ---------------- */

    private fun resolveLabel(): String {
        return when {
            typeFlow.value == "bundle" -> ""
            typeFlow.value == "bill" -> defaultBillLabel()
            else -> {
                // Recharges get a description only for Charji; other operators get an empty label.
                resolveDescription()

            }
        }
    }

    private fun resolveDescription(): String {
        val isPrepaid = paymentMethod.lowercase() == PaymentTypes.PREPAID.value
        val isCharjiRecharge = endDate.equals("Charji", true)

        return when {
            isCharjiRecharge && isPrepaid -> "Evo prepaid recharge"
            isCharjiRecharge -> "Evo postpaid bill"
            else -> ""
        }
    }
}
