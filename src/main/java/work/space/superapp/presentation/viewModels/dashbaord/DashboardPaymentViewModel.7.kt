package work.space.superapp.presentation.viewModels.dashbaord

import androidx.lifecycle.ViewModel
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import models.CardDetailsRequest
import models.GetTransactionOnDateModel
import models.TextFieldSize
import work.space.superapp.domain.models.payment.request.TransactionHistoryModel
import work.space.superapp.presentation.widgets.navigation.common.currentDate
import work.space.superapp.presentation.widgets.navigation.common.formatDayFromMillis
import work.space.superapp.presentation.widgets.navigation.common.getDateString
import work.space.superapp.presentation.widgets.navigation.common.parseDateToMillis

/**
 * The class keeps one loader per dashboard section, which exceeds the function-count limit.
 */
@Suppress("TooManyFunctions")
class DashboardPaymentViewModel : ViewModel() {

    private val dateRangeFlow: MutableStateFlow<String>
    private val _inputValue: MutableStateFlow<String>
    private var _selectedIndex: MutableStateFlow<Int>
    private val lazyDelegate: Lazy<*>
    private val _currentPosition: MutableStateFlow<Int>
    private val _displayText: MutableStateFlow<String>
    private val displayText: StateFlow<String>
    private val _dashboardRetryClick: MutableStateFlow<Boolean>
    private val _onSendFeedbackIconClick: MutableStateFlow<Boolean>
    private var _textList: MutableStateFlow<List<String>>
    private var _textFieldSize: MutableStateFlow<TextFieldSize>
    private val _selectedDate: MutableStateFlow<String>
    private var _pageIndex: MutableStateFlow<Int>

    fun getSavedCards(isNeedToCloseDetailScreen: Boolean) {
        // Each call opens its own scope on the IO dispatcher, not tied to the ViewModel, so
        // overlapping calls collect at the same time.
        CoroutineScope(Dispatchers.IO).launch {
            // onStart runs once before the first item is collected, so the start callback fires
            // ahead of any result.
            paymentUseCase.getSavedCardsList().onStart {
                lunchNetworkStart(true)
            }.collect {
                lunchNetworkCollector(true, it, isNeedToCloseDetailScreen = isNeedToCloseDetailScreen)
            }
        }
    }

    fun loadSelectedDate() {
        // Throws NumberFormatException here, on the caller's thread and before any coroutine
        // starts, if the selected date is empty or not an integer.
        val index: Int = _selectedDate.value.toInt()
        CoroutineScope(Dispatchers.IO).launch {
            val requestModel = GetTransactionOnDateModel(
                dateRangeValue(),
                getDateString(index),
                currentDate(),
            )
            paymentUseCase.getTransactionsForDate(requestModel).onStart {
                dateIndexStart(true)
            }.collect {
                dateIndexCollector(true, it)
            }
        }
    }

    fun loadCardDetails(mobileNumber: String = "", cardType: String = "") {
        var retryRequired = false
        CoroutineScope(Dispatchers.IO).launch {
            // With no current route value, the mask and token go out as empty strings instead of
            // failing.
            val maskValue = routeIndexFlow().value?.mask ?: ""
            val tokenValue = routeIndexFlow().value?.token ?: ""
            paymentUseCase.getCardDetails(CardDetailsRequest(mobileNumber, cardType, maskValue, "jazzcash", tokenValue)).onStart {
                cardDetailsStart(true)
            }
                .collect {
                    cardDetailsCollector(true, it, retryRequired)
                }
        }
    }

    fun loadTransactionHistory() {
        // Parse start and end dates
        val startStr = dateRangeFlow.value.substringBefore("-").trim().toString()
        val endStr = dateRangeFlow.value.substringAfter("-").trim().toString()

        val startMillis = parseDateToMillis(startStr.ifEmpty { "" }, "dd/MM/yyyy")
        val endMillis = parseDateToMillis(endStr.ifEmpty { null }, "dd/MM/yyyy")

        CoroutineScope(Dispatchers.IO).launch {
            paymentUseCase.getTransactionHistory(
                TransactionHistoryModel(
                    pageNumber = startDateFlow().value,
                    msisdn = endDateFlow().value,
                    transactionType = dateRangeValue(),
                    cardType = transactionTypeFlow().value,
                    fromDate = formatDayFromMillis(startMillis, "yyyy-MM-dd"),
                    toDate = formatDayFromMillis(endMillis, "yyyy-MM-dd"),
                ),

            ).onStart { historyStart(true) }.collect { historyCollector(true, it) }
        }
    }
}
