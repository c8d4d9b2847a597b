/*
 * Wraps the chart items and sums their values once, at construction, through Double.
 */
package donutchart

data class DonutChartDataCollection(val items: List<DonutChartItem>) {
    val total: Float = items.sumOf { it.value.toDouble() }.toFloat()
}
