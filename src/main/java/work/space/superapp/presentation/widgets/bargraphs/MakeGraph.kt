/*
 * Draws a scrollable column chart of one or two series of entries with Vico in Compose. MakeGraph
 * loads data1 and, when it has entries, data2 into a composed model producer. It also builds two
 * formatters: one maps x values to the given labels, the other rounds y labels to quarters of the
 * largest entry. It then hands everything to ChartContent inside a chart style made from two theme
 * colors. ChartContent reshapes the style's columns and configures the start and bottom axes, the
 * marker and scrolling.
 */
package work.space.superapp.presentation.widgets.bargraphs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.column.columnChart
import com.patrykandpatrick.vico.compose.chart.scroll.rememberChartScrollSpec
import com.patrykandpatrick.vico.compose.component.textComponent
import com.patrykandpatrick.vico.compose.dimensions.dimensionsOf
import com.patrykandpatrick.vico.compose.style.ProvideChartStyle
import com.patrykandpatrick.vico.compose.style.currentChartStyle
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.entry.ChartEntry
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.entry.composed.ComposedChartEntryModelProducer
import ir.kaaveh.sdpcompose.sdp
import kotlin.math.round
import utils.rememberChartStyle
import utils.rememberMarker
import work.space.superapp.theme.iconsColor
import work.space.superapp.theme.secondaryChartColor
import work.space.superapp.theme.bridavexTheme

/**
 * Limits the start axis to at most MAX_START_AXIS_ITEM_COUNT labels; the const is inlined at
 * compile time, so declaring it on the next line still works.
 */
private val verticalItemPlacer = AxisItemPlacer.Vertical.default(maxItemCount = MAX_START_AXIS_ITEM_COUNT)
private const val MAX_START_AXIS_ITEM_COUNT = 5
private val axisTitleHorizontalPaddingValue = 8.dp
private val axisTitleVerticalPaddingValue = 2.dp
/**
 * Pads the start-axis title by 8dp horizontally and 2dp vertically.
 */
private val axisTitleDimensions = dimensionsOf(axisTitleHorizontalPaddingValue, axisTitleVerticalPaddingValue)

/**
 * Snaps value to the nearest multiple of a quarter of the largest entry in graphMaxRange. With a
 * maximum of 200 the quarter is 50, so 130 gives 2.6, which rounds to 3 and returns "150". The
 * round function sends halves to the even neighbour, so 125 gives 2.5, which rounds to 2 and
 * returns "100".
 */
fun roundToQuarter(value: Int, graphMaxRange: List<Int>): String {
    val graphMax = (graphMaxRange.maxOrNull() ?: 0).toDouble()
    val quarter = graphMax / 4.0 // Divide the largest value by 4
    val roundedQuarter = (round(value / quarter) * quarter).toInt()
    return roundedQuarter.toString()
}

@Composable
fun MakeGraph(
    xAxisLabels: List<String>,
    data1: List<ChartEntry>,
    data2: List<ChartEntry>,
    title: String
) {
    val modelProducer = ComposedChartEntryModelProducer.build {
        fillTransaction(data1, data2)
    }

    val bottomAxisValueFormatter = AxisValueFormatter<AxisPosition.Horizontal.Bottom> { x, _ ->
        labelForIndex(xAxisLabels, x)
    }

    // Y values of both series, truncated to Int; their maximum sets the quarter size used for
    // every start-axis label.
    val graphMaxRange = (data1 + data2).map { it.y.toInt() }

    val startAxisValueFormatter = AxisValueFormatter<AxisPosition.Vertical.Start> { y, _ ->
        roundedLabel(graphMaxRange, y)
    }

    // The theme color comes first and the secondary chart color second in the style.
    val chartStyleColors = listOf(bridavexTheme, secondaryChartColor())

    ProvideChartStyle(chartStyle = rememberChartStyle(chartStyleColors)) {
        ChartContent(
            startAxisValueFormatter= startAxisValueFormatter,
            title = title,
            bottomAxisValueFormatter= bottomAxisValueFormatter,
            modelProducer = modelProducer
        )
    }
}

// The second series is only added when it has entries.
private fun ComposedChartEntryModelProducer.Transaction.fillTransaction(data1: List<ChartEntry>, data2: List<ChartEntry>) {
    // data1 is always added first, even when it is empty.
    add(data1)
    if (data2.isNotEmpty()) {
        add(data2)
    }
}

/**
 * Maps an x value to a label and wraps with modulo, so with three labels x = 4 shows the label at
 * index 1. With no labels, the integer part of x is shown instead.
 */
private fun labelForIndex(xAxisLabels: List<String>, x: Float): CharSequence =
    if (xAxisLabels.isNotEmpty()) {
        xAxisLabels[(x.toInt() % (xAxisLabels.size))]
    } else {
        x.toInt().toString()
    }

/**
 * The x parameter receives the start-axis y value, which is truncated to Int before rounding.
 */
private fun roundedLabel(graphMaxRange: List<Int>, x: Float): CharSequence =
    roundToQuarter(x.toInt(), graphMaxRange)

@Composable
internal fun ChartContent(
    startAxisValueFormatter: AxisValueFormatter<AxisPosition.Vertical.Start>,
    title: String,
    bottomAxisValueFormatter: AxisValueFormatter<AxisPosition.Horizontal.Bottom>,
    modelProducer: ComposedChartEntryModelProducer
) {
    // Keeps each style column's color but sets its thickness to 5.sdp and its shape to cut
    // corners.
    val columnChart = columnChart(
        columns = currentChartStyle.columnChart.columns.map { defaultColumn ->
            LineComponent(
                color = defaultColumn.color,
                thicknessDp = 5.sdp.value,
                Shapes.cutCornerShape()
            )
        }
    )
    // Enables horizontal scrolling of the chart.
    val chartScrollSpec = rememberChartScrollSpec<ChartEntryModel>(isScrollEnabled = true)
    Chart(
        chart = columnChart,
        chartModelProducer = modelProducer,
        startAxis = rememberStartAxis(
            label = textComponent(iconsColor),
            axis= null,
            tick= LineComponent(Color.Transparent.hashCode()),
            tickLength= 5.sdp,
            guideline= LineComponent(iconsColor.hashCode(), 0.1f),
            valueFormatter= startAxisValueFormatter,
            itemPlacer=verticalItemPlacer,
            title = title,
            titleComponent = textComponent(
                color = iconsColor,
                padding = axisTitleDimensions
            )
        ),
        bottomAxis = rememberBottomAxis(
            label = textComponent(
                color = iconsColor,
                lineCount = 2
            ),
            tick = null,
            tickLength = 0.sdp,
            guideline = null,
            valueFormatter = bottomAxisValueFormatter
        ),
        marker = rememberMarker(),
        chartScrollSpec = chartScrollSpec,
    )
}
