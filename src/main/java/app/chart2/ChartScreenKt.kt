/*
 * Draws a two-line chart that compares two number series. The series feed a composed entry
 * producer through ChartSeriesLambda, bottom labels come from the given titles, and start-axis
 * labels are snapped using the entries' y values. Two theme colors style the lines in series
 * order.
 */
package app.chart2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.theme.ColorTokens
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.line.lineChart
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.component.shape.cornered.Corner
import com.patrykandpatrick.vico.core.component.shape.cornered.MarkerCorneredShape
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions
import chartdata.FloatEntry
import com.patrykandpatrick.vico.core.entry.composed.ComposedChartEntryModelProducer
import kotlinx.coroutines.Dispatchers
import com.patrykandpatrick.vico.core.chart.composed.plus
import utils.rememberChartStyle

val chartShape = MarkerCorneredShape(Corner.FullyRounded)

/**
 * 8 units of horizontal padding and 2 units of vertical padding around a label.
 */
val labelPadding = MutableDimensions(8f, 2f, 8f, 2f)

@Composable
fun ComparisonChart(
    bottomTitles: List<String>,
    myNumber: List<FloatEntry>,
    otherNumber: List<FloatEntry>,
    title: String?,
) {
    // Kept until either list changes. The cast works because ChartSeriesLambda (BranchLambda 0) is a Function1, the
    // same runtime shape as a lambda with receiver.
    @Suppress("UNCHECKED_CAST")
    val transaction = remember(myNumber, otherNumber) {
        ChartSeriesLambda(myNumber, otherNumber)
    } as (ComposedChartEntryModelProducer.Transaction.() -> Unit)
    // The producer runs the transaction on the Default dispatcher to load both series.
    val chartEntryModelProducer = ComposedChartEntryModelProducer.build(Dispatchers.Default, transaction)

    val bottomAxisValueFormatter = remember(bottomTitles) {
        AxisLabelFormatter<AxisPosition.Horizontal.Bottom>(0, bottomTitles)
    }
    // The y values of both series are cut to integers. For example, 10.4, 20 and 40 give [10, 20,
    // 40], so the start axis snaps to multiples of 10. The formatter is kept while this list stays
    // equal.
    val entryValues = (myNumber + otherNumber).map { it.y.toInt() }
    val startAxisValueFormatter = remember(entryValues) {
        AxisLabelFormatter<AxisPosition.Vertical.Start>(1, entryValues)
    }

    val chartColors = listOf(ColorTokens.chartPrimary, ColorTokens.chartSecondary)
    // One column and one line spec per color, in order, so the first color styles the first series.
    val chartStyle = rememberChartStyle(chartColors)

    ProvideChartStyle(chartStyle) {
        // Two line layers are summed into one composed chart, one for each series added by the
        // transaction.
        Chart(
            chart = lineChart() + lineChart(),
            chartModelProducer = chartEntryModelProducer,
            startAxis = rememberStartAxis(
                title = title,
                valueFormatter = startAxisValueFormatter,
            ),
            bottomAxis = rememberBottomAxis(valueFormatter = bottomAxisValueFormatter),
        )
    }
}
