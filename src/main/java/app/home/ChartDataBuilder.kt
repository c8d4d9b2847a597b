/*
 * Builds a HistoryGraphItemModel of month labels and two FloatEntry series from a
 * TransactionHistoryGraphResponse, then publishes it to viewModel.pickerState. When hasData is
 * false, it publishes a model whose three lists are empty. Each entry's x value is its item's
 * position in graphData, not its position in the months list.
 */
package app.home

import app.api.ApiSchema
import chartdata.FloatEntry
import payment.response.GraphItemResponse
import payment.response.HistoryGraphItemModel
import payment.response.TransactionHistoryGraphResponse

class ChartDataBuilder(
    private val hasData: Boolean,
    private val source: ApiSchema?,
    private val viewModel: IxrorixAccountViewModel,
) {
    suspend fun run() {
        if (hasData) {
            val months = ArrayList<String>()
            val myAmounts = ArrayList<FloatEntry>()
            val otherAmounts = ArrayList<FloatEntry>()
            val model = HistoryGraphItemModel()
            val response = source
            if (response != null) {
                // The cast throws ClassCastException unless source is a
                // TransactionHistoryGraphResponse; a null source skips it and yields empty lists.
                val graphData = (response as TransactionHistoryGraphResponse).graphData
                if (graphData != null) {
                    // index counts every item, including ones whose month or amounts are skipped,
                    // so both series keep the same x positions.
                    var index = 0
                    for (element in graphData) {
                        val next = index + 1
                        // index goes negative only after Int overflow, which is raised through
                        // the stdlib's count-overflow ArithmeticException rather than producing wrong positions.
                        if (index < 0) throw ArithmeticException("Count overflow has happened.")
                        val item = element as GraphItemResponse
                        val month = item.monthName
                        // Null or empty month names are left out, so months can hold fewer labels
                        // than there are items.
                        if (month != null && month.length > 0) {
                            months.add(month)
                        }
                        val myAmount = item.myNumberAmount
                        if (myAmount != null && myAmount.length > 0) {
                            // toFloat throws NumberFormatException on non-numeric text; for
                            // example, a third item (index 2) with "12.5" yields FloatEntry(2f,
                            // 12.5f).
                            val amount = myAmount.toFloat()
                            val entry = FloatEntry(index.toFloat(), amount)
                            myAmounts.add(entry)
                        }
                        val otherAmount = item.otherNumberAmount
                        if (otherAmount != null && otherAmount.length > 0) {
                            val amount = otherAmount.toFloat()
                            val entry = FloatEntry(index.toFloat(), amount)
                            otherAmounts.add(entry)
                        }
                        index = next
                    }
                }
            }
            model.yearList = months
            model.myNumberList = myAmounts
            model.otherNumberList = otherAmounts
            // The whole model is replaced in one assignment, so observers never see a partly
            // filled model.
            viewModel.pickerState.value = model
        } else {
            val model = HistoryGraphItemModel()
            // One List<Nothing> serves all three fields, since it is a subtype of a list of any
            // element type.
            val empty = emptyList<Nothing>()
            model.yearList = empty
            model.myNumberList = empty
            model.otherNumberList = empty
            viewModel.pickerState.value = model
        }
    }
}
