package work.space.superapp.presentation.viewModels.dashbaord.payments

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import o.BillReferenceRequest
import o.PaymentType
import work.space.superapp.domain.usecases.payment.PaymentUseCase

class SchedulePaymentViewModel(private val paymentUseCase: PaymentUseCase) : ViewModel() {
    
    private var _availableSlots = MutableStateFlow<List<String>>(emptyList())
    
    private val _billReference = MutableStateFlow("")
    private val _providerName = MutableStateFlow("")
    private val _frequency = MutableStateFlow("Monthly")
    private val _serviceType: StateFlow<String> = MutableStateFlow("bill")
    
    private var paymentType = ""
    private var operatorName = ""
    private var mobileNumber = ""
    private var ptclAccountId = ""
    
    private val _isLoading = MutableStateFlow(false)
    
    private val _agentName = MutableStateFlow("")
    private val _scheduleDate = MutableStateFlow("")
    
    private val _mobileNumberError = MutableStateFlow(false)
    
    private fun paymentTitle(): String {
        // Only paymentType is lowercased here, so this matches only if PaymentType.PREPAID.value
        // is all lowercase.
        val isPrepaid = paymentType.lowercase() == PaymentType.PREPAID.value
        val isEvo = operatorName.equals("Charji", ignoreCase = true)
        
        // Any operator other than Charji, including an empty name, gets the landline title.
        return when {
            // EVO Prepaid: operatorName = "Charji", paymentType = "Prepaid"
            isEvo && isPrepaid -> "Evo prepaid recharge"
            
            // EVO Postpaid: operatorName = "Charji" (any type) 
            isEvo -> "Evo postpaid bill"
            
            // Landline payments
            else -> "Land line bill"
        }
    }
    
    private fun getBillReference(): String {
        // Any service type other than "bill" sends an empty reference.
        return when (_serviceType.value) {
            "bundle" -> ""
            "bill" -> _billReference.value
            else -> ""
        }
    }
    
    private fun getPtclSubscriberId(): String {
        return when (_serviceType.value) {
            "bundle" -> ""
            "bill" -> {
                // For PTCL the subscriber id is taken from mobileNumber. Other operators send an
                // empty id.
                if (operatorName.equals("PTCL", ignoreCase = true)) {
                    mobileNumber
                } else ""
            }
            else -> ""
        }
    }
    
    private fun getPtclAccountId(): String {
        return when (_serviceType.value) {
            "bundle" -> ""
            "bill" -> {
                if (operatorName.equals("PTCL", ignoreCase = true)) {
                    ptclAccountId
                } else ""
            }
            else -> ""
        }
    }
    
    /**
     * Matching ignores case. Monthly counts as a flat 30 days, and any unrecognised frequency,
     * including an empty string, gives 0.
     */
    private fun getFrequencyDays(): Int {
        return when (_frequency.value.lowercase()) {
            "daily" -> 1
            "weekly" -> 7
            "monthly" -> 30
            else -> 0
        }
    }
    
    fun fetchWalletDetails() {
        var hasResult = false
        // Read before launching, so the request uses the reference as it was when this was called,
        // not a later edit.
        val billReference = _billReference.value
        CoroutineScope(Dispatchers.IO).launch {
            paymentUseCase.getWalletBalance(BillReferenceRequest(billReference))
                .onStart { }
                .collect {
                    hasResult = true
                }
        }
    }
}
