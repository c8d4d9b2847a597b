package calldetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.account2.AccountRepository
import app.remote2.AppSession
import app.remote2.Environment2
import app.remote2.WrappedResponse
import complaints.ComplaintList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import numbers.NumberSelection
import org.koin.java.KoinJavaComponent.get
import payment.PaymentCall
import requests.BaseRequestModel
import result.ResultState
import work.space.superapp.config.constants.BaseResult

/**
 * The call summary's view model (call_summary_screen: app/ui/cards/UsageSummaryScreen.callDetailsScreen), written
 * from that screen: the number shown and its calls. The code holds no path for the calls' request, so the setting
 * "endpoint.callSummary" gives it.
 */
class CallDetailsViewModel : ViewModel() {
    val complaintsState = MutableStateFlow<ResultState?>(null)
    val selectedNumberState = MutableStateFlow<NumberSelection?>(null)
    private var callsJob: Job? = null

    init {
        val number = AppSession.secondaryMsisdn.ifBlank { AppSession.primaryMsisdn }
        numbers().let { all -> (all.firstOrNull { it.msisdn == number } ?: all.firstOrNull())?.let { select(it) } }
    }

    /** The log-in's numbers (its linked accounts). */
    private fun numbers(): List<NumberSelection> =
        get<AccountRepository>(AccountRepository::class.java).getLinkedAccounts()?.userProfileList.orEmpty()

    /** The number card's click: the next of the log-in's numbers, and its calls. */
    fun selectNextNumber() {
        val all = numbers()
        if (all.isEmpty()) return
        select(all[(all.indexOfFirst { it.msisdn == selectedNumberState.value?.msisdn } + 1) % all.size])
    }

    private fun select(number: NumberSelection) {
        selectedNumberState.value = number
        complaintsState.value = null
        callsJob?.cancel()
        callsJob = viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            PaymentCall(get<ApiHelper>(ApiHelper::class.java), CryptoUtil.setting("endpoint.callSummary"), CallSummaryState(number.msisdn.orEmpty()),
                CallSummaryRequest.serializer(), ComplaintList.serializer(), Environment2())().collect { result ->
                @Suppress("UNCHECKED_CAST")
                if (result is BaseResult.Success<*>) complaintsState.value = (result.responseData as WrappedResponse<ComplaintList>).data
            }
        }
    }
}

@Serializable
data class CallSummaryRequest(val msisdn: String)

/** The calls' request of one number. */
class CallSummaryState(private val msisdn: String) : BaseRequestModel() {
    override fun toPayload(): Any = CallSummaryRequest(msisdn)
}
