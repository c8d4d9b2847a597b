/*
 * Turns a transaction-history graph result into a GraphModel of month labels and two float series,
 * then publishes it on the view model's graph flow; a failed result publishes an empty model
 * instead.
 */
package work.space.superapp.presentation.viewModels.dashbaord

import com.patrykandpatrick.vico.core.entry.FloatEntry

import model.GraphModel
import model.TransactionHistoryGraph

suspend fun graphUpdate(isSuccess: Boolean, transactionHistoryGraph: TransactionHistoryGraph?, viewModel: DashboardPaymentViewModel){
    if (isSuccess) {
        val xLabels = mutableListOf<String>()
        val series1 = mutableListOf<FloatEntry>()
        val series2 = mutableListOf<FloatEntry>()
        val graphModel = GraphModel()
        // A null graph or null graphData skips the loop, so an empty model is still published.
        transactionHistoryGraph?.graphData?.forEachIndexed { index, item ->
            item.monthName?.let {
                if (it.isNotEmpty()) {
                    xLabels.add(it)
                }
            }
            item.myNumberAmount?.let {
                if (it.isNotEmpty()) {
                    // toFloat throws NumberFormatException on non-numeric text, which propagates
                    // out of this suspend function.
                    val amount = it.toFloat()
                    // The x value is the item's index, so blank amounts leave gaps: amounts "5",
                    // "", "7" give points at x 0 and 2.
                    series1.add(FloatEntry(index.toFloat(), amount))
                }
            }
            item.otherNumberAmount?.let {
                if (it.isNotEmpty()) {
                    val amount = it.toFloat()
                    series2.add(FloatEntry(index.toFloat(), amount))
                }
            }
        }
        graphModel.setXLabels(xLabels)
        graphModel.setSeriesOne(series1) // My Numbers
        graphModel.setSeriesTwo(series2) // Other Numbers
        viewModel._graphModelFlow.value = graphModel
    } else {
        // Publishing an empty model clears the chart rather than leaving the previous flow value
        // in place.
        val graphModel = GraphModel()
        graphModel.setXLabels(listOf())
        graphModel.setSeriesOne(listOf()) // My Numbers
        graphModel.setSeriesTwo(listOf()) // Other Numbers
        viewModel._graphModelFlow.value = graphModel
    }}
