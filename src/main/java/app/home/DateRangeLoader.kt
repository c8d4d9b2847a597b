/*
 * Loads the transaction history graph for the owner's recipient, from a start date some months
 * back to today. Both dates are formatted as yyyy-MM-dd in the default locale. A loader hold is
 * taken when the flow starts, and each result goes to EmitHandler.
 */
package app.home

import wallet.models.TransactionHistoryGraphModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.onStart

class DateRangeLoader(
    private val owner: PaymentViewModel,
    private val monthsToSubtract: Int
) {

    suspend operator fun invoke() {
        val repository = owner.getCardRepository()
        val recipientId = owner.recipientId
        val fromCalendar = Calendar.getInstance()
        // With monthsToSubtract 3, a run in May starts in February on the same day of month;
        // Calendar clamps the day when that month is shorter.
        fromCalendar.add(Calendar.MONTH, -monthsToSubtract)
        val fromDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(fromCalendar.time)
        val toCalendar = Calendar.getInstance()
        // Adding zero days leaves the calendar on the current day, so the end date is today.
        toCalendar.add(Calendar.DAY_OF_MONTH, 0)
        val toDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(toCalendar.time)
        println("Yesterday's date: $toDate")
        repository
            .getTransactionHistoryGraph(
                TransactionHistoryGraphModel(
                    msisdn = recipientId.value,
                    startDate = fromDate,
                    endDate = toDate
                )
            )
            // Takes the loader hold that EmitHandler releases.
            .onStart { SessionCounterLambda()(this) }
            .collect(EmitHandler(owner, 4))
    }

}
