package app.chart2

import com.patrykandpatrick.vico.core.entry.ChartEntry
import com.patrykandpatrick.vico.core.entry.composed.ComposedChartEntryModelProducer

/**
 * BranchLambda's branch 0 (ComparisonChart's series), moved whole: the rest of that class does not build.
 */
@Suppress("UNCHECKED_CAST")
class ChartSeriesLambda(
    val first: Any?,
    val second: Any?,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        val myNumber = first as List<ChartEntry>
        val otherNumber = second as List<ChartEntry>
        val transaction = p as ComposedChartEntryModelProducer.Transaction
        transaction.add(myNumber)
        // The first series is always added. The second is added only when it has entries,
        // so the transaction holds one or two series in that order.
        if (otherNumber.isNotEmpty()) {
            transaction.add(otherNumber)
        }
        return Unit
    }
}
