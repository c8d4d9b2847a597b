/*
 * Coroutine body that copies filter choices from a TransactionFilterResponse into AccountViewModel
 * state, then resets the date range input.
 */
package app.ui.state2

import app.api.ApiModel
import app.home.AccountViewModel
import payment.response.TransactionFilterResponse
import app.util2.AppUtils
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Applies the first category and the first payment method of [helper], when present, to
 * [viewModel], then sets its date range input to the span from one month ago until now.
 */
class DateRangeLambda(
    private val helper: ApiModel?,
    private val viewModel: AccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if helper is a non-null ApiModel that is not a
        // TransactionFilterResponse. A null helper skips both blocks below.
        val filterResponse = helper as TransactionFilterResponse?
        if (filterResponse?.category.orEmpty().isNotEmpty()) {
            viewModel.provinceState.update { (filterResponse?.category?.get(0) ?: "") as Any }
            viewModel.searchQuery.value = filterResponse?.category?.get(0) ?: ""
        }
        if (filterResponse?.paymentMethod.orEmpty().isNotEmpty()) {
            viewModel.amountInput.update { (filterResponse?.paymentMethod?.get(0) ?: "") as Any }
            viewModel.filterQuery.value = filterResponse?.paymentMethod?.get(0) ?: ""
            // Only a payment method sets isVisible and isEnabled; a category alone leaves them
            // unchanged.
            viewModel.isVisible.value = true
            viewModel.isEnabled.value = true
        }
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Field 2 is Calendar.MONTH, so 15 March becomes 15 February, and 31 March becomes the
        // last day of February.
        startDate.add(2, -1)
        // Both ends are formatted as dd/MM/yyyy and joined with " - ".
        viewModel.setDateRangeInput("${AppUtils.formatMillisWithPattern("dd/MM/yyyy", startDate.timeInMillis)} - ${AppUtils.formatMillisWithPattern("dd/MM/yyyy", endDate.timeInMillis)}")
    }
}
